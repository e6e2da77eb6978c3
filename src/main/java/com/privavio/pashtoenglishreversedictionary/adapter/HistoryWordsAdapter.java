/*
 * RecyclerView adapter for previously viewed words, stored as FavWordsModel entries. Each row
 * shows an entry's getEng_word text. Tapping a row opens WordDetailsActivity, passing getWord_id,
 * getUrdu_word and getEng_word under the extras "word_id", "word" and "meaning". updateList
 * switches to a new list and refreshes all rows.
 */
package com.privavio.pashtoenglishreversedictionary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.datamodel.FavWordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

import java.util.ArrayList;

public class HistoryWordsAdapter extends RecyclerView.Adapter<HistoryWordsAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * Stored by reference; the row count and each bind read it directly.
     */
    ArrayList<FavWordsModel> _arrWords;

    public HistoryWordsAdapter(Activity activity, ArrayList<FavWordsModel> wordsModels) {
        this.mActivity = activity;
        this._arrWords = wordsModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_words_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getEng_word must be non-null, since toString is called on it; only the meaning view
        // receives text.
        holder.txt_words_meaning.setText(_arrWords.get(position).getEng_word().toString());
        holder.rlayout_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new Intent from the entry at the bound position and starts the
                // details screen from mActivity.
                Intent in = new Intent(mActivity, WordDetailsActivity.class);
                // Uses the position captured when the row was bound, so changing the list without
                // notifying the adapter can misalign taps.
                in.putExtra("word_id", _arrWords.get(position).getWord_id());
                in.putExtra("word", _arrWords.get(position).getUrdu_word());
                in.putExtra("meaning", _arrWords.get(position).getEng_word());
                mActivity.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return _arrWords.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_words, txt_words_meaning;
        public RelativeLayout rlayout_words;

        public MyViewHolder(View view) {
            super(view);
            txt_words_meaning = view.findViewById(R.id.txt_words_meaning);
            // The row layout must contain both ids, or binding fails on a null view.
            rlayout_words = view.findViewById(R.id.rlayout_words);
        }
    }

    public void updateList(ArrayList<FavWordsModel> list) {
        // The given list replaces the current one directly, without a copy.
        _arrWords = list;
        // Forces a full rebind of every visible row.
        notifyDataSetChanged();
    }
}
