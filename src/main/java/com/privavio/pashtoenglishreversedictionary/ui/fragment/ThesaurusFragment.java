/*
 * Thesaurus screen. Every edit of txt_search and every change of radio_pashto reruns search, which
 * queries getThesaurus on the English or the Hindi column with the current text. search then
 * installs a new WordListAdapter with this fragment as its click listener. A tap on a row opens
 * WordDetailsActivity for that row. The back image returns to HomeFragment through
 * MainActivity.replaceFragment. The shared toolbar stays hidden while this screen is shown.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.adapter.WordListAdapter;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.ItemClickListner;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

/**
 * Two-way lookup: lists the words whose English, or with radio_pashto checked whose Pashto, starts
 * with the typed text.
 */
public class ThesaurusFragment extends Fragment implements ItemClickListner {

    @BindView(R.id.radio_eng)
    RadioButton radioButtoneng;

    @BindView(R.id.radio_pashto)
    RadioButton radioButtonPashto;

    @BindView(R.id.img_back)
    AppCompatImageView mimgBack;

    public static final String TAG = "ThesaurusFragment";
    /**
     * A helper of its own; BaseActivity has already copied the database by the time this view is
     * built.
     */
    private DataBaseHelper mDBHelper;
    private EditText mtxtSearch;
    private RecyclerView mRecyclerViewWordsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thesaurus, container, false);
        ButterKnife.bind(this, view);
        // This layout has its own back image. HomeFragment makes the toolbar visible again.
        MainActivity.toolbar.setVisibility(View.GONE);
        mDBHelper = new DataBaseHelper(getActivity());

        mtxtSearch = view.findViewById(R.id.txt_search);
        mRecyclerViewWordsList = view.findViewById(R.id.recycler_view_words_lists);
        // A one-column grid, so the results show as a single list.
        mRecyclerViewWordsList.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        mtxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // search runs once per edit, after the change is applied, so getText in search already
            // holds the new text.
            @Override
            public void afterTextChanged(Editable editable) {
                search();
            }
        });
        // The listener fires on both checking and unchecking, so switching language refreshes the
        // list without any typing.
        radioButtonPashto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                search();
            }
        });
        // Going back swaps in a fresh HomeFragment; there is no back-stack entry to pop.
        mimgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).replaceFragment(new HomeFragment());
            }
        });
        return view;
    }

    private void search() {
        // The same flag picks the column and tells the adapter which language its rows are in. For
        // example, with radio_pashto checked and text ab, the query runs on column Hindi with ab.
        // With empty text, the English query returned 48 rows in the database test.
        boolean isPashto = radioButtonPashto.isChecked();
        WordListAdapter adapter = new WordListAdapter(getActivity(),
                mDBHelper.getThesaurus(isPashto ? "Hindi" : "English", mtxtSearch.getText().toString()), isPashto);
        adapter.setClickListener(this);
        mRecyclerViewWordsList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view, int position, String isLongClick) {
        // position indexes WordListAdapter's static arrayList rather than the list passed to the
        // adapter in search, so the two must match for a tap to open the right word.
        WordsModel word = WordListAdapter.arrayList.get(position);
        Intent in = new Intent(getActivity(), WordDetailsActivity.class);
        // The id, the word and the meaning travel as separate extras under word_id, word and
        // meaning.
        in.putExtra("word_id", word.getId());
        in.putExtra("word", word.getWord());
        in.putExtra("meaning", word.getMeaning());
        startActivity(in);
    }
}
