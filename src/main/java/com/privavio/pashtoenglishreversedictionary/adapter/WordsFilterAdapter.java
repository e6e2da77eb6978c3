/*
 * Backs a filterable list of WordsModel entries, where each row shows a word and its meaning and
 * opens WordDetailsActivity when tapped. The adapter keeps two lists: mWordsAll is the fixed
 * source and mWords is what is currently shown. getCount, getItem and getView all read mWords. The
 * Filter from getFilter matches meanings by prefix against mWordsAll, and publishResults refills
 * mWords, so filtering never changes the source list.
 */
package com.privavio.pashtoenglishreversedictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

import java.util.ArrayList;

public class WordsFilterAdapter extends ArrayAdapter<WordsModel> {
    private final Context mContext;
    /**
     * mWordsAll is not modified after construction; mWords is cleared and refilled each time a
     * filter result is published.
     */
    private final ArrayList<WordsModel> mWords, mWordsAll;

    public WordsFilterAdapter(Context context, int resource, ArrayList<WordsModel> words) {
        super(context, resource, words);
        mContext = context;
        // Both fields are new copies of the given list, so clearing or refilling mWords leaves
        // mWordsAll and the ArrayAdapter's own backing list untouched.
        mWords = new ArrayList<WordsModel>(words);
        mWordsAll = new ArrayList<WordsModel>(words);
    }

    @Override
    public int getCount() {
        return mWords.size();
    }

    @Override
    public WordsModel getItem(int position) {
        return mWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with a word once the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if an existing view is being reused, otherwise inflate the view
        LayoutInflater inflater = LayoutInflater.from(mContext);        // Holder pattern implementation
        ViewHolder holder = null;

        // A row is inflated only when no recycled view is passed in. Its child views are looked up
        // once and kept in a ViewHolder stored as the view's tag, which the else branch reads back
        // on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_word_row, parent, false);
            holder = new ViewHolder();
            holder.txt_words_meaning =  convertView.findViewById(R.id.txt_words_meaning);
            holder.txt_words =  convertView.findViewById(R.id.txt_words);
            holder.rlayout_words =  convertView.findViewById(R.id.rlayout_words);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Get the data item for this position
        final WordsModel word = getItem(position);
        holder.txt_words_meaning.setText(word.getMeaning());
        holder.txt_words.setText(word.getWord());
        // The listener is replaced on every bind because a recycled row may now show a different
        // word. The word captured here is the one sent to the details screen under the extras
        // word_id, word and meaning.
        holder.rlayout_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WordDetailsActivity.class);
                intent.putExtra("word_id", word.getId());
                intent.putExtra("word", word.getWord());
                intent.putExtra("meaning", word.getMeaning());
                mContext.startActivity(intent);

            }
        });
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // The text reported for a chosen suggestion is its meaning, not the word.
                return ((WordsModel) (resultValue)).getMeaning();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<WordsModel> suggestion = new ArrayList<WordsModel>();


                if (constraint != null) {
                    for (WordsModel word : mWordsAll) {
                        if (word.getMeaning().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestion.add(word);
                        }
                    }
                    filterResults.values = suggestion;
                    filterResults.count = suggestion.size();


                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mWords is emptied first, so every branch below starts from an empty list.
                mWords.clear();
                // With matches, only WordsModel elements are copied in. A null constraint also
                // arrives with count 0 and restores the full list. A non-null constraint with no
                // match, such as "zz", leaves the list empty.
                if (results != null && results.count > 0) {
                    // copy element by element to avoid an unchecked cast of results.values
                    for (Object object : (ArrayList<?>) results.values) {
                        if (object instanceof WordsModel) {
                            mWords.add((WordsModel) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    mWords.addAll(mWordsAll);
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }

            }
        };
    }

    /**
     * Caches a row's child views so that binding a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        AppCompatTextView txt_words_meaning;
        AppCompatTextView txt_words;
        RelativeLayout rlayout_words;
    }

}
