/*
 * Autocomplete text view that keeps the parent's replace behaviour but ignores the typed text when
 * filtering. The suggestions shown therefore depend only on what the adapter's filter returns for
 * an empty constraint.
 */
package com.privavio.pashtoenglishreversedictionary.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteView extends AppCompatAutoCompleteTextView {
    /**
     * These constructors mirror the parent's, so the view can be built in code, inflated from XML,
     * or inflated with a default style.
     */
    public CustomAutoCompleteView(Context context) {
        super(context);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Delegates unchanged, so choosing a suggestion puts its text in the box as usual.
     */
    protected void replaceText(CharSequence text) {
        super.replaceText(text);

    }

    // Filter with an empty constraint regardless of the typed text
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering("", keyCode);
    }

}
