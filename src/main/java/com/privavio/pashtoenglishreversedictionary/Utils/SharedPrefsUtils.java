/*
 * Wraps one private SharedPreferences file named after the app package, with typed get and put
 * calls keyed by the Key enum. Each write follows the same order: doEdit opens an editor in
 * mEditor, one change is applied, and doCommit commits and then clears mEditor. Doubles have no
 * native preference type, so they are stored as strings and parsed back by getDouble. getInstance
 * shares one instance; the public constructor makes further instances over the same file.
 */
package com.privavio.pashtoenglishreversedictionary.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    /**
     * SharedPrefsUtils class is a utility class to store application preferenece values
     */
    public enum Key {
        /**
         * Each constant's name() is the stored key, so renaming a constant leaves values saved
         * under the old name unreachable.
         */
        CURRENT_DATE_STR, DAILY_WORD, DAILY_WORD_MEAN, DAILY_WORD_ID, IS_DAILY_NOTIFICATION_SET
    }
    private SharedPreferences mPref;

    /**
     * Non-null only between doEdit and doCommit inside a single put, remove or clear call.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Lazily created by getInstance and then reused for the rest of the process.
     */
    private static SharedPrefsUtils mSharedPrefs;

    private SharedPrefsUtils() {
    }

    public SharedPrefsUtils(Context context) {
        mPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtils getInstance(Context context) {
        if (mSharedPrefs == null) {
            // Uses the application context, so the shared instance keeps no reference to the
            // caller's activity.
            mSharedPrefs = new SharedPrefsUtils(context.getApplicationContext());
        }
        return mSharedPrefs;
    }

    /**
     * True when any value of any type is stored under the key.
     */
    public boolean CheckPreferences(Key key) {
        if (mPref.contains(key.name()))
            return true;
        else
            return false;
    }

    public void put(Key key, String value){
        doEdit();
        mEditor.putString(key.name(), value);
        doCommit();
    }

    public void put(Key key, int value) {
        doEdit();
        mEditor.putInt(key.name(), value);
        doCommit();
    }

    public void put(Key key, boolean value) {
        doEdit();
        mEditor.putBoolean(key.name(), value);
        doCommit();
    }

    public void put(Key key, float value) {
        doEdit();
        mEditor.putFloat(key.name(), value);
        doCommit();
    }

    public void put(Key key, long value) {
        doEdit();
        mEditor.putLong(key.name(), value);
        doCommit();
    }

    /**
     * Stored as text; for example, 2.5 is saved as "2.5" and read back by getDouble.
     */
    public void put(Key key, double value) {
        doEdit();
        mEditor.putString(key.name(), String.valueOf(value));
        doCommit();
    }

    public String getString(Key key, String defaultValue){
        return  mPref.getString(key.name(), defaultValue);
    }

    public String getString(Key key) {
        // Returns null when the key is absent.
        return mPref.getString(key.name(), null);
    }

    public int getInt(Key key){
        // Returns 0 when the key is absent.
        return mPref.getInt(key.name(), 0);
    }

    public int getInt(Key key, int defaultvalue){
        return mPref.getInt(key.name(), defaultvalue);
    }

    public long getLong(Key key){
        return mPref.getLong(key.name(), 0L);
    }

    public long getLong(Key key, long defaultvalue){
        return mPref.getLong(key.name(), defaultvalue);

    }

    public float getFloat(Key key){
        return mPref.getFloat(key.name(), 0f);
    }

    public float getFloat(Key key, float defaultvalue){
        return mPref.getFloat(key.name(), defaultvalue);
    }

    public boolean getBoolean(Key key, boolean defaultvalue){
        return mPref.getBoolean(key.name(), defaultvalue);
    }

    public boolean getBoolean(Key key){
        return mPref.getBoolean(key.name(), false);
    }

    public double getDouble(Key key) {
        return getDouble(key, 0);
    }

    public double getDouble(Key key, double defaultValue) {
        try {
            // If the key is absent, the default's string form is parsed, giving the default back.
            // If stored text such as "abc" fails to parse, the catch also returns defaultValue.
            return Double.valueOf(mPref.getString(key.name(), String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Use this to remove multiple pref key values in one transaction rather than calling remove one by one
     */
    public void remove(Key... keys){
        doEdit();
        for (Key key : keys) {
            mEditor.remove(key.name());
        }
        doCommit();
    }

    public void clear(){
        // Removes every entry in the preferences file, including keys that are not in Key.
        doEdit();
        mEditor.clear();
        doCommit();
    }

    private void doEdit(){
        if(mEditor == null){
            mEditor = mPref.edit();
        }
    }

    private void doCommit(){
        if (mEditor != null) {
            // commit writes synchronously on the calling thread. Clearing mEditor afterwards makes
            // the next doEdit open a fresh editor.
            mEditor.commit();
            mEditor = null;
        }
    }
}
