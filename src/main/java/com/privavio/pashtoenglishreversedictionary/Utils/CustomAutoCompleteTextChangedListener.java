/*
 * Text watcher that only logs. On each edit it writes the whole current text to the error log
 * under TAG; the before and after callbacks do nothing.
 */
package com.privavio.pashtoenglishreversedictionary.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public class CustomAutoCompleteTextChangedListener implements TextWatcher {

    public static final String TAG = "CustomAutoCompleteText";
    Context context;

    public CustomAutoCompleteTextChangedListener(Context context) {
        this.context = context;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full text after the change, not just the inserted characters.
        Log.e(TAG, "User input: " + s);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {
    }

}
