/*
 * RecyclerView adapter that lists WordsModel entries. Each row shows either the word or its
 * meaning, depending on the flag given to the constructor. The list lives in a static field, so
 * every instance and any other code reading WordListAdapter.arrayList share the list set by the
 * most recent constructor call. Taps go to the ItemClickListner set through setClickListener, with
 * the bound position.
 */
package com.privavio.pashtoenglishreversedictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.ItemClickListner;

import java.util.ArrayList;

public class WordListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so creating a second adapter replaces the list the first one reads.
     */
    public static ArrayList<WordsModel> arrayList;

    /**
     * Copy of the list taken at construction; later changes to arrayList do not affect it.
     */
    public static ArrayList<WordsModel> mDummyList;
    ItemClickListner clickListener;
    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    Context context;
    boolean isUrdu;
    /**
     * Holds only the most recently bound holder.
     */
    private RecyclerView.ViewHolder holder;

    public WordListAdapter(Context context, ArrayList<WordsModel> arrayList, boolean isURDU) {
        this.context = context;
        this.isUrdu = isURDU;
        WordListAdapter.arrayList = arrayList;
        mDummyList = new ArrayList<>();
        mDummyList.addAll(arrayList);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated for every viewType, so positions marked AD_TYPE look like
        // content rows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thesaurus_words_recycler_layout, parent, false);
        return new DataItemHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.holder = holder;
        // When true, rows show getWord; otherwise they show getMeaning.
        if (isUrdu)
            ((DataItemHolder) holder).tv_word.setText(arrayList.get(position).getWord());
        else
            ((DataItemHolder) holder).tv_word.setText(arrayList.get(position).getMeaning());
        ((DataItemHolder) holder).main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // position is the one captured at bind time, and the third argument is always
                    // empty.
                    clickListener.onClick(view, position, "");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every twelfth position, counting from 0, is AD_TYPE: for example, 24 % 12 == 0 gives 1,
        // while 13 gives 0.
        return position % 12 == 0 ? AD_TYPE : CONTENT_TYPE;
    }

    public void setClickListener(ItemClickListner clickListener) {
        this.clickListener = clickListener;
    }

    static class DataItemHolder extends RecyclerView.ViewHolder {

        TextView tv_word;
        LinearLayout main_layout;

        public DataItemHolder(View itemView) {
            super(itemView);
            tv_word = itemView.findViewById(R.id.tv_word);
            main_layout = itemView.findViewById(R.id.main_layout);
        }
    }

}
