/*
 * RecyclerView adapter that shows a grid or list of letter labels and reports taps through
 * BtnClickListener. Each row shows one label from the display array and, on tap, passes the entry
 * at the same index of the tag array to the listener. Both arrays are kept by reference, and the
 * display array alone sets the row count.
 */
package com.privavio.pashtoenglishreversedictionary.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;

/**
 * Shows each _alphabets entry and reports the _alphabetsTag entry at the same index on tap.
 * _alphabetsTag must be at least as long as _alphabets, since only _alphabets sets the row count.
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * May be null; taps are then ignored.
     */
    private BtnClickListener mClickListener;
    String[] _alphabets;

    public interface BtnClickListener {
        public void onBtnClick(String text);
    }
    String[] _alphabetsTag;

    /**
     * The arrays are not copied, so later changes to their contents show up on the next bind.
     */
    public AlphabetAdapter(Activity activity, String[] _alphabets, String[] _alphabetsTag, BtnClickListener clickListener) {
        this.mActivity = activity;
        this._alphabets = _alphabets;
        this._alphabetsTag = _alphabetsTag;
        this.mClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_alphabet_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txt_alphabet.setText(_alphabets[position]);
        // A new listener is set on every bind, so a recycled row reports the tag for the position
        // it now shows.
        holder.txt_alphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!= null)
                {
                    // For example, tapping the row at position 3 passes _alphabetsTag[3].
                    mClickListener.onBtnClick(_alphabetsTag[position]);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return _alphabets.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_alphabet;

        public MyViewHolder(View view) {
            super(view);
            // Only this text view is used by the row; it both shows the label and receives the
            // tap.
            txt_alphabet = view.findViewById(R.id.txt_alphabet);
        }
    }
}
