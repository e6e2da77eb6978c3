/*
 * Callback that reports which thesaurus entry was tapped, with its view, list position and id.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.view.View;

public interface ThesaurusItemClickListner {

    void onClickThesaurus(View view, int position, String id);

}
