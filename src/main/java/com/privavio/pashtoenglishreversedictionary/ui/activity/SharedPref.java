/*
 * Wraps one app-wide SharedPreferences file in a lazily created singleton with typed save and read
 * helpers. Each save writes one key and commits it at once. checkSettings gathers three on/off
 * switches that read as true until they are saved. The splash screen also writes its ad flags
 * here, so clearStoredData wipes those too.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPref {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context appContext;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "SharedPref";

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    public static SharedPref sSharedPref;

    //Constants
    public static final String WORD_DAY_DATE = "word_day_date";
    public static final String WORD_DAY_NO = "word_day_no";
    public static final String WORD_DAY_ENG_TURN = "word_day_eng_turn";
    public static final String SHOW_WORD_OF_DAY = "show_word_of_day";
    public static final String SHOW_QUIZ_OF_DAY = "show_quiz_of_day";
    public static final String IS_KEEP_HISTORY = "is_keep_history";
    public static final String QUIZ_DAY_DATE = "quiz_day_date";
    public static final String QUIZ_DAY_NO = "quiz_day_no";

    /**
     * Constructor
     */
    private SharedPref(Context context) {
        // Keeps the application context, so the long-lived singleton holds no reference to the
        // calling Activity.
        this.appContext = context.getApplicationContext();
        // PRIVATE_MODE is 0, the same value as Context.MODE_PRIVATE.
        pref = appContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is shared by every save; each savePref puts a single value and then commits
        // it.
        editor = pref.edit();
    }


    /**
     * Singleton instance
     */
    public static SharedPref getInstance(Context context) {
        if (sSharedPref == null)
            sSharedPref = new SharedPref(context);

        return sSharedPref;
    }


    public void savePref(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is on disk when savePref
        // returns.
        editor.commit();
    }

    public void savePref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void savePref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void savePref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getStringPref(String key, String defVal) {
        return pref.getString(key, defVal);
    }

    public int getIntPref(String key, int defVal) {
        return pref.getInt(key, defVal);
    }

    /**
     * The int default is widened to long; a key stored with another type makes getLong throw
     * ClassCastException.
     */
    public long getLongPref(String key, int defVal) {
        return pref.getLong(key, defVal);
    }

    public boolean getBooleanPref(String key, boolean defVal) {
        return pref.getBoolean(key, defVal);
    }

    /**
     * Builds a new map on each call; a key that was never saved reads as true, so all three
     * features start switched on.
     */
    public HashMap<String, Boolean> checkSettings() {
        HashMap<String, Boolean>  map = new HashMap<>();
        map.put(SHOW_WORD_OF_DAY, pref.getBoolean(SHOW_WORD_OF_DAY, true));
        map.put(SHOW_QUIZ_OF_DAY, pref.getBoolean(SHOW_QUIZ_OF_DAY, true));
        map.put(IS_KEEP_HISTORY, pref.getBoolean(IS_KEEP_HISTORY, true));

        return map;
    }

    /**
     * Clear session details
     */
    public void clearStoredData() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Removes every key in this file, including the word and quiz of the day values and the
        // madcount, mban, mnat and appopen flags.
        editor.commit();
    }
}
