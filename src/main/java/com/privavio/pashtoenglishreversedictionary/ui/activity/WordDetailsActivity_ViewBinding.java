/*
 * Fills WordDetailsActivity's five view fields with views looked up by id, and clears them again
 * in unbind under the ButterKnife Unbinder contract.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;

public class WordDetailsActivity_ViewBinding implements Unbinder {
    private WordDetailsActivity target;

    public WordDetailsActivity_ViewBinding(WordDetailsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WordDetailsActivity_ViewBinding(WordDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name goes into that error message.
        target.mtxtWord                 = Utils.findRequiredViewAsType(source, R.id.txt_word,    "field 'mtxtWord'",         AppCompatTextView.class);
        target.mtxtWordMean             = Utils.findRequiredViewAsType(source, R.id.txt_words_meaning,    "field 'mtxtWordMean'",    AppCompatTextView.class);
        target.mimgSound                = Utils.findRequiredViewAsType(source, R.id.img_sound,     "field 'mimgSound'",     AppCompatImageView.class);
        target.mimgFavourite            = Utils.findRequiredViewAsType(source, R.id.img_favourite,     "field 'mimgFavourite'",     AppCompatImageView.class);
        target.mimgBack                 = Utils.findRequiredViewAsType(source, R.id.img_back,     "field 'mimgBack'",     AppCompatImageView.class);

    }

    @Override
    public void unbind() {
        WordDetailsActivity target = this.target;
        // The target is nulled below, so a second unbind call fails here instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtxtWord                 = null;
        target.mtxtWordMean             = null;
        target.mimgSound                = null;
        target.mimgFavourite = null;
        target.mimgBack = null;
    }
}
