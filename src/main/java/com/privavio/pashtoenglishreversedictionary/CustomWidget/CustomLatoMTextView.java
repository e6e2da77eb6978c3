package com.privavio.pashtoenglishreversedictionary.CustomWidget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that always draws with the Lato semibold font from the app's assets. All three
 * constructors call init, so views built from XML and views built in code look the same.
 */
public class CustomLatoMTextView extends AppCompatTextView {
    public CustomLatoMTextView(Context paramContext) {
        super(paramContext);
        init();
    }

    public CustomLatoMTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    public CustomLatoMTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init();
    }

    public void init() {
        // Skipped in the layout editor preview, so the preview renders without loading the asset
        // font file.
        if (!isInEditMode())
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Semibold.ttf"));
    }
}
