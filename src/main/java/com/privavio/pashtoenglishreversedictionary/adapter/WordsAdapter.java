/*
 * RecyclerView adapter for WordsModel entries. Each row shows a word and its meaning side by side.
 * Tapping a row opens WordDetailsActivity with the entry's getId, getWord and getMeaning as
 * extras. updateList replaces the backing list by reference and triggers a full rebind.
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
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

import java.util.ArrayList;

public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * Not copied, so changes the caller makes to the list appear once the adapter is notified.
     */
    ArrayList<WordsModel> _arrWords;

    public WordsAdapter(Activity activity, ArrayList<WordsModel> wordsModels) {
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
        // Both getWord and getMeaning must be non-null, because toString is called on each.
        holder.txt_words.setText(_arrWords.get(position).getWord().toString());
        holder.txt_words_meaning.setText(_arrWords.get(position).getMeaning().toString());
        // The whole row layout is the tap target. Its listener is replaced on each bind, so a
        // recycled row opens the entry it currently shows.
        holder.rlayout_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(mActivity, WordDetailsActivity.class);
                // The extra names must match the keys WordDetailsActivity reads. getId supplies
                // "word_id" here, where the favourite and history adapters use getWord_id.
                in.putExtra("word_id", _arrWords.get(position).getId());
                in.putExtra("word", _arrWords.get(position).getWord());
                in.putExtra("meaning", _arrWords.get(position).getMeaning());
                // Started from mActivity, so the details screen opens on top of that activity's
                // task.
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
            txt_words = view.findViewById(R.id.txt_words);
            txt_words_meaning = view.findViewById(R.id.txt_words_meaning);
            // All three ids must exist in layout_words_row, or binding fails on a null view.
            rlayout_words = view.findViewById(R.id.rlayout_words);
        }
    }

    public void updateList(ArrayList<WordsModel> list) {
        // The new list is used directly, without a copy.
        _arrWords = list;
        // Rebinds every row, because no item-level change is reported.
        notifyDataSetChanged();
    }
}
