package com.privavio.pashtoenglishreversedictionary.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;

/**
 * Shows each _numbers entry and reports the _numbersTag entry at the same index on tap.
 * _numbersTag must be at least as long as _numbers, since only _numbers sets the row count.
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {

    private Activity mActivity;
    private BtnClickListener mClickListener;
    String[] _numbers;

    public interface BtnClickListener {
        public void onBtnClick(String text);
    }
    String[] _numbersTag;

    public AlphabetAdapter(Activity activity, String[] _numbers, String[] _numbersTag, BtnClickListener clickListener) {
        this.mActivity = activity;
        this._numbers = _numbers;
        this._numbersTag = _numbersTag;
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
        holder.txt_alphabet.setText(_numbers[position]);
        holder.txt_alphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!= null)
                {
                    // Uses the position captured at bind time. With no listener, taps do nothing.
                    mClickListener.onBtnClick(_numbersTag[position]);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return _numbers.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_alphabet;

        public MyViewHolder(View view) {
            super(view);
            txt_alphabet = view.findViewById(R.id.txt_alphabet);
        }
    }
}
