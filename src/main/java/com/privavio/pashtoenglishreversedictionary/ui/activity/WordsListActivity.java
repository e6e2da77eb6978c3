/*
 * Shows the words for one alphabet, named by the "alphabet_name" intent extra, in a single-column
 * list with a search box that narrows them by meaning. onCreate sets the layout, binds the views
 * and adds a banner, then setViews configures the list and back button, starts loadData and
 * attaches the search watcher. loadData opens the database read-only on the UI thread, queries in
 * the background, closes the database in a finally block, and back on the UI thread creates the
 * adapter only if words came back. filter always scans the full loaded list held in _arrWordsList,
 * which loadData fills, and it does nothing until that adapter exists.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.adapter.WordsAdapter;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;

import java.util.ArrayList;

public class WordsListActivity extends BaseActivity {

    @BindView(R.id.recycler_view_words_lists)
    RecyclerView mRecyclerViewWordsList;

    @BindView(R.id.img_back)
    AppCompatImageView mimgBack;

    @BindView(R.id.txt_search)
    AutoCompleteTextView mtxtSearch;

    private String stAlphabetName;
    private WordsAdapter mWordsAdapter;
    private ArrayList<WordsModel> _arrWordsList = new ArrayList<>();
    private boolean isDataLoadComplete = false;

    public static final String TAG = "WordsListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen first opens, even though the layout
        // contains a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.fragment_home);
        ButterKnife.bind(this);

        // The frame with id adView hosts an adaptive banner whose ad unit id comes from a string
        // resource.
        FrameLayout mFrameLayoutAdLayout=findViewById(R.id.adView);
        //---- Load Admob Banner Ads Adaptive Size  ----
        new AdaptiveBanner(this,mFrameLayoutAdLayout,getString(R.string.admob_banner_id));
        changeStatusbarColor();

        setViews();
    }

    private void setViews() {
        stAlphabetName = getIntent().getStringExtra("alphabet_name");
        mRecyclerViewWordsList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force a full relayout.
        mRecyclerViewWordsList.setHasFixedSize(true);
        // A grid with a span count of 1 lays items out as a single vertical column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(WordsListActivity.this, 1);
        mRecyclerViewWordsList.setLayoutManager(mLayoutManager);

        mimgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDataLoadComplete = true;
                if (isDataLoadComplete) {
                    finish();
                }
            }
        });

        // doInBackground ignores its parameters, so an empty array is passed only to satisfy the
        // generic signature.
        new loadData().execute(new ArrayList[] {});

        // hide the keyboard when the list opens
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    // Every edit reruns filter on the current text, so the list follows each keystroke.
    mtxtSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            filter(editable.toString());


        }
    });
    }

    public void filter(String text){

        ArrayList<WordsModel> filteredlist = new ArrayList<>();

        // Filtering from the full list rather than the last filtered one lets a shorter query
        // widen the results again; for example, meanings "water", "waterfall" and "fire" with text
        // "water" keep the first two, and the match is case-sensitive.
        for(WordsModel item: _arrWordsList){
            if (item.getMeaning().contains(text)){
                filteredlist.add(item);
            }
        }

        // the adapter is only created once words have been loaded
        if (mWordsAdapter != null) {
            mWordsAdapter.updateList(filteredlist);
        }
    }

    public class loadData extends AsyncTask<ArrayList<WordsModel>, Void, ArrayList<WordsModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the database is open before the
            // query starts.
            mDBHelper.openReadOnlyDB();
        }

        @Override
        protected ArrayList<WordsModel> doInBackground(ArrayList<WordsModel>... arrayLists) {
            try {
                // The field is written on the background thread and read in onPostExecute on the
                // UI thread once this returns; if the query throws, the field keeps its earlier
                // value.
                _arrWordsList = mDBHelper.getAllWordsBySearch(stAlphabetName);
                return _arrWordsList;
            } catch (Exception ex) {
                Log.i("Thread Error", "Load data not completed");
                return null;
            } finally {
                Log.i("Thread", "Load complete in FINALLY");
                // Runs whether the query succeeds or throws, pairing with the open in
                // onPreExecute.
                mDBHelper.closeDB();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<WordsModel> result) {
            super.onPostExecute(result);
            try {
                // Checks the field rather than result; with no words, no adapter is set, and
                // filter then leaves the screen empty.
                if (_arrWordsList.size() > 0) {
                    mWordsAdapter = new WordsAdapter(WordsListActivity.this, _arrWordsList);
                    mRecyclerViewWordsList.setAdapter(mWordsAdapter);
                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }
    }
}
