/*
 * A text view that replaces its typeface with a regular-weight font from the app's asset folder.
 * Each of the three constructors calls init once the superclass has finished its own setup.
 */
package com.privavio.pashtoenglishreversedictionary.CustomWidget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomLatoRTextView extends AppCompatTextView
{
    public CustomLatoRTextView(Context context)
    {
        super(context);
        init();
    }

    public CustomLatoRTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomLatoRTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public void init()
    {
        // Skipped while isInEditMode() is true, so the layout editor preview keeps the default
        // typeface.
        if (!isInEditMode())
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf"));
    }
}
