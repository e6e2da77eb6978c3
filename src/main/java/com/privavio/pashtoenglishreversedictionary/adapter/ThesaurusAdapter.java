/*
 * RecyclerView adapter that lists thesaurus words from a String array, one per row, in
 * thesaurus_recycler_layout. Row taps are forwarded to the ThesaurusItemClickListner set through
 * setClickListener. Until a listener is set, taps do nothing.
 */
package com.privavio.pashtoenglishreversedictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.ui.activity.ThesaurusItemClickListner;

public class ThesaurusAdapter extends RecyclerView.Adapter<ThesaurusAdapter.ViewHolder> {

    /**
     * The array is used by reference, and its length is the row count.
     */
    public String[] arrayList;
    public static String[] mDummyList;
    ThesaurusItemClickListner clickListener;
    Context context;
    int count = 0;

    public ThesaurusAdapter(Context context, String[] arrAntonyms) {
        this.context = context;
        arrayList=arrAntonyms;
    }

    @Override
    public ThesaurusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thesaurus_recycler_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Row text is the array entry at the same index.
        holder.tv_word.setText(arrayList[position]);
        // The click target is the whole row layout, not just the text view.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Passes the tapped view, the position captured at bind time, and always an
                    // empty string as the third argument.
                    clickListener.onClickThesaurus(view, position, "");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array here would fail, so the constructor needs a non-null array.
        return arrayList.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_word;
        RelativeLayout main_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_word = itemView.findViewById(R.id.tv_word);
            main_layout = itemView.findViewById(R.id.main_layout);
        }
    }




    /**
     * Can be called after the adapter is attached, because each tap reads the field when it
     * happens.
     */
    public void setClickListener(ThesaurusItemClickListner clickListener) {
        this.clickListener = clickListener;
    }


}
