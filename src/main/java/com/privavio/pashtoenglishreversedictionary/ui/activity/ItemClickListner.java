/*
 * Callback contract reporting which view and list position were clicked, plus a string flag.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.view.View;

public interface ItemClickListner {
    public void onClick(View view, int position, String isLongClick);
}
