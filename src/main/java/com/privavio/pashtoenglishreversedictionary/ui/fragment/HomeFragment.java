/*
 * Builds the home screen each time its view is created. setDailyWord shows the saved word of the
 * day, picking and saving a new random one when the saved date is not today, and wires a speaker
 * button that reads the meaning aloud. setSearch attaches suggestion lists to the search box.
 * setAlphabets lays out letter buttons that open WordsListActivity. The daily word lives in
 * SharedPrefsUtils keys, which AlarmReceiver reads and writes as well.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.CustomAutoCompleteTextChangedListener;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.adapter.AlphabetAdapter;
import com.privavio.pashtoenglishreversedictionary.adapter.WordsFilterAdapter;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordsListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Home screen: the word of the day, the search box and the letters that open the word lists.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.recycler_view_words_lists)
    RecyclerView mRecyclerViewWordsList;

    @BindView(R.id.txt_daily_word)
    AppCompatTextView mtxtDailyWord;

    @BindView(R.id.txt_word_meaning)
    AppCompatTextView mtxtWordMeaning;

    @BindView(R.id.txt_date)
    AppCompatTextView mtxtDate;

    @BindView(R.id.img_sound)
    AppCompatImageView mimgSound;

    @BindView(R.id.radio_eng)
    RadioButton radioButtoneng;

    @BindView(R.id.radio_pashto)
    RadioButton radioButtonPashto;

    @BindView(R.id.myautocomplete)
    AppCompatAutoCompleteTextView mAutocomplete;

    public static final String TAG = "HomeFragment";
    /**
     * Twenty-six letters in a five-column grid fill five full rows plus a sixth row holding only
     * Z.
     */
    private static final String[] ALPHABETS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * A helper separate from the activity's mDBHelper; it relies on BaseActivity.onCreate having
     * already run createDataBase.
     */
    private DataBaseHelper mDBHelper;
    private SharedPrefsUtils mSharedPrefsUtils;
    /**
     * Created anew in setDailyWord each time the view is built, and shut down in onDestroyView.
     */
    private TextToSpeech tts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The toolbar is a static field of MainActivity and ThesaurusFragment hides it, so home
        // has to make it visible again.
        MainActivity.toolbar.setVisibility(View.VISIBLE);

        mSharedPrefsUtils = new SharedPrefsUtils(getActivity());
        mDBHelper = new DataBaseHelper(getActivity());

        setDailyWord();
        setSearch();
        setAlphabets();
        return view;
    }

    /**
     * Keeps one word a day, in the keys and the day format AlarmReceiver uses, so the home screen and
     * the notification show the same word.
     */
    private void setDailyWord() {
        // The same string serves both as the day-change test below and as the text shown in
        // txt_date.
        String strDate = new SimpleDateFormat("dd MMM, yyyy").format(Calendar.getInstance().getTime());
        // A database read happens only when the stored date differs from today. On the first run
        // the key is absent, reads as empty and so also triggers a pick.
        if (!mSharedPrefsUtils.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR, "").equalsIgnoreCase(strDate)) {
            mDBHelper.openReadOnlyDB();
            ArrayList<HashMap> mDailyWord = mDBHelper.getDailyRandomWords();
            mDBHelper.closeDB();
            // If the query returns no rows, nothing is saved and the stored date stays old, so the
            // next view creation tries again. Meanwhile the views show the last saved word, or
            // empty strings.
            if (mDailyWord.size() > 0) {
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, strDate);
                // Row maps are keyed by column name. The Pashto text sits under the column named
                // Hindi, and the id is stored as a string.
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD, mDailyWord.get(0).get("Hindi").toString());
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_MEAN, mDailyWord.get(0).get("English").toString());
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_ID, mDailyWord.get(0).get("_id").toString());
            }
        }
        // The text is read back from prefs rather than from mDailyWord, so a word already saved
        // earlier the same day, possibly by AlarmReceiver, is shown unchanged.
        mtxtDailyWord.setText(mSharedPrefsUtils.getString(SharedPrefsUtils.Key.DAILY_WORD, ""));
        mtxtWordMeaning.setText(mSharedPrefsUtils.getString(SharedPrefsUtils.Key.DAILY_WORD_MEAN, ""));
        mtxtDate.setText(mSharedPrefsUtils.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR, ""));

        // The engine initialises asynchronously, so a tap before onInit finishes is not spoken.
        // After success the engine speaks US English, matching the English meaning it reads.
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS)
                    tts.setLanguage(Locale.US);
            }
        });
        mimgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the
                // meaning instead of queuing it.
                tts.speak(mtxtWordMeaning.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    /**
     * Each change of the text gives the field a new adapter over the words the database matched:
     * English by prefix, or Pashto when radio_pashto is checked.
     */
    private void setSearch() {
        // TextWatchers run in the order they were added, so this listener sees each change before
        // the adapter below is replaced.
        mAutocomplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener(getActivity()));
        mAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // read(text) is the English query and stops at 45 rows, while getThesaurus has no
                // 45-row cap. The database test shows this with 48 rows against 45 for empty text.
                ArrayList<WordsModel> words = radioButtonPashto.isChecked()
                        ? mDBHelper.getThesaurus("Hindi", text) : mDBHelper.read(text);
                // A fresh adapter is built on every change, deletions included, and the query runs
                // on the UI thread each time.
                mAutocomplete.setAdapter(new WordsFilterAdapter(getActivity(), R.layout.layout_word_row, words));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setAlphabets() {
        mRecyclerViewWordsList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerViewWordsList.setAdapter(new AlphabetAdapter(getActivity(), ALPHABETS, ALPHABETS,
                new AlphabetAdapter.BtnClickListener() {
                    @Override
                    public void onBtnClick(String text) {
                        Intent in = new Intent(getActivity(), WordsListActivity.class);
                        // The tapped letter travels in the intent under the alphabet_name key.
                        in.putExtra("alphabet_name", text);
                        startActivity(in);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // tts is null only if the view is destroyed before setDailyWord has run. stop and then
        // shutdown release the engine created there.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }
}
