/*
 * Wraps an SQLite file shipped in the app's assets. createDataBase copies it into the app's
 * database directory when no usable copy exists, and otherwise only checks and stamps its version.
 * Two access paths coexist: some methods use the shared field mDB, which must first be opened with
 * openDataBase, openDB or openReadOnlyDB, while others fetch the helper's own handle through
 * getWritableDatabase and in several cases close it afterwards. Favourites and history rows share
 * one column layout and are read into FavWordsModel. Dictionary lookups return WordsModel lists or
 * maps keyed by column name.
 */
package com.privavio.pashtoenglishreversedictionary.DatabaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.privavio.pashtoenglishreversedictionary.datamodel.FavWordsModel;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Stamped into the copied file by createDataBase; a file holding any other version is passed
     * through onUpgrade, which only rewrites the version number.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_FAV_ID = "_id";
    private static final String KEY_WORD_ID = "word_id";
    private static final String KEY_ENG_WORD = "eng_word";
    private static final String KEY_URDU_WORD = "urdu_word";
    private static final String KEY_IS_URDU = "is_urdu";
    /**
     * KEY_WORD, KEY_MEANING and KEY_WORDS_ID name columns of the Dictionary table, while the keys
     * above them name columns of the favorites and history tables.
     */
    private static final String KEY_WORD = "Hindi";
    private static final String KEY_MEANING = "English";
    private static final String KEY_WORDS_ID = "Id";
    private static final String TAG = "DataBaseHelper";
    public static final String TABLE_HISTORY = "history";
    /**
     * Serves as both the asset file name to copy from and the file name in the app's database
     * directory, so the two must match.
     */
    private static String DB_NAME = "EngtoPashto.db";
    private static final String TABLE_FAVOURITE = "favorites";
    public static final String TABLE_ALL_WORDS = "Dictionary";
    private final Context myContext;
    /**
     * Shared handle for the methods that don't fetch their own. It stays null until one of the
     * open methods runs, and close(), closeDB() and isInHistory (on a match) close it.
     */
    private SQLiteDatabase mDB;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context
     */

    public DataBaseHelper(Context context) {
        // A null CursorFactory gives the default cursors. onCreate is empty because the schema
        // arrives with the copied asset file.
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }


    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        //If the database does not exist, copy it from the assets.

        if (checkDataBase()) {
            // The file exists, so its stored version is read and the handle is closed before any
            // action is taken on it.
            openDataBase();
            int oldVersion = mDB.getVersion();
            close();
            // Only a version mismatch triggers onUpgrade; for example, a file stamped 0 goes
            // through onUpgrade(db, 0, 1) and ends up stamped 1.
            if (oldVersion != DATABASE_VERSION) {
                openDataBase();
                onUpgrade(mDB, mDB.getVersion(), DATABASE_VERSION);
                close();
            }
            Log.i(TAG, "Current Database Version . . . " + oldVersion);
        } else {
            // Lets the helper create the database file and its directory, so the FileOutputStream
            // in copyDataBase has a place to write.
            getReadableDatabase();
            try {
                copyDataBase();
                openDataBase();
                // Stamping the fresh copy with DATABASE_VERSION makes the next run take the
                // version-check branch instead of copying again.
                mDB.setVersion(DATABASE_VERSION);
                close();
            } catch (IOException e) {
                // The IOException becomes an Error, so handlers that catch Exception will not
                // catch it.
                throw new Error("Error copying database");
            }
        }
    }


    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        // Opening the file read-only confirms it exists and opens as SQLite. An SQLiteException
        // leaves tempDB null, which sends createDataBase into its copy branch.
        SQLiteDatabase tempDB = null;
        try {
            String myPath = myContext.getDatabasePath(DB_NAME)
                    .getAbsolutePath();

            File dbFile = new File(myPath);
            if (dbFile.exists() && !dbFile.isDirectory()) {
                tempDB = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READONLY);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (tempDB != null)
            tempDB.close();
        // tempDB stays non-null after close(), so the result still reports whether the open
        // succeeded.
        return tempDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        String outFileName = myContext.getDatabasePath(DB_NAME)
                .getAbsolutePath();
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Copies in 1024-byte chunks until read returns -1 at the end of the asset. Because read
        // may fill only part of the buffer, length is what gets passed to write.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {

        String myPath = myContext.getDatabasePath(DB_NAME)
                .getAbsolutePath();
        // Reuses mDB if it is already open; otherwise opens the file read-write, throwing if it
        // can't be opened.
        if ((mDB == null) || (!isDBOpen())) {
            mDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
    }

    /**
     * Same check as openDataBase, but it also logs which case occurred.
     */
    public void openDB() {
        if (mDB != null && isDBOpen()) {
            Log.i(TAG, "DB Open Already");
        } else {
            mDB = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME)
                    .getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            Log.i(TAG, "DB Open");
        }
    }

    /**
     * An already open mDB is reused as it is. A freshly opened handle is read-only, so writes
     * through mDB fail until it is reopened with openDB or openDataBase.
     */
    public void openReadOnlyDB() {
        if (mDB != null && isDBOpen()) {
            Log.i(TAG, "DB Open Already");
        } else {
            mDB = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME)
                    .getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            Log.i(TAG, "DB Open");
        }
    }

    /**
     * Requires mDB to be open. Pair it with successfullTransaction and completeTransaction, whose
     * inTransaction guards make them do nothing when no transaction is active.
     */
    public void startTransaction() {
        mDB.beginTransaction();
    }

    public void successfullTransaction() {
        if (mDB != null && mDB.inTransaction()) {
            mDB.setTransactionSuccessful();
        }
    }

    public void completeTransaction() {
        if (mDB != null && mDB.inTransaction()) {
            mDB.endTransaction();
        }
    }

    /**
     * Closes only mDB and leaves the helper's cached handle alone, unlike close().
     */
    public void closeDB() {
        if (mDB != null && isDBOpen()) {
            mDB.close();
            Log.i(TAG, "DB Close");
        } else {
            Log.i(TAG, "DB Do not Close.");
        }
    }

    public boolean isDBOpen() {
        return (mDB != null) ? mDB.isOpen() : false;
    }

    /**
     * Closes mDB and then the handle cached by getWritableDatabase or getReadableDatabase, so both
     * access paths must reopen afterwards.
     */
    @Override
    public synchronized void close() {
        if (mDB != null)
            mDB.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, String.format("SQLiteDatabase.onUpgrade(%d -> %d)", oldVersion, newVersion));
        // No schema change is applied: the stored version is set to newVersion and the empty
        // onCreate runs.
        db.setVersion(newVersion);
        onCreate(db);
    }

    /**
     * Uses the helper's own handle rather than mDB and closes it afterwards, and is_urdu is always
     * stored as "1". insert returns -1 instead of throwing when a table constraint rejects the
     * row.
     */
    public void AddtoFavorite(String word_id, String urdu_word, String eng_word) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WORD_ID, word_id);
        values.put(KEY_URDU_WORD, urdu_word);
        values.put(KEY_ENG_WORD, eng_word);
        values.put(KEY_IS_URDU, "1");
        db.insert(TABLE_FAVOURITE, null, values);
        db.close();

    }

    /**
     * Deletes every favourite row with this word_id, which is bound as an argument.
     */
    public void RemoveFav(String word_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FAVOURITE, KEY_WORD_ID + " = ?",
                new String[]{word_id});

        db.close();
    }

    /**
     * Maps columns by position: index 0 is skipped and indexes 1 to 4 become word_id, urdu_word,
     * eng_word and is_urdu, so the table's column order must stay as it is. The result is an empty
     * list when nothing matches.
     */
    public List<FavWordsModel> getFavRow(String s_id) {


        List<FavWordsModel> data = new ArrayList<FavWordsModel>();
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE + " WHERE " + KEY_WORD_ID + "=?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(s_id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FavWordsModel obj = new FavWordsModel();
                obj.setWord_id(cursor.getInt(1));
                obj.setUrdu_word(cursor.getString(2));
                obj.setEng_word(cursor.getString(3));
                obj.setIs_urdu(cursor.getInt(4));
                data.add(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    /**
     * Uses the same positional mapping as getFavRow across all favourite rows, in whatever order
     * SQLite returns them, since there is no ORDER BY.
     */
    public ArrayList<FavWordsModel> getFavData() {
        ArrayList<FavWordsModel> data = new ArrayList<FavWordsModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FavWordsModel obj = new FavWordsModel();
                obj.setWord_id(cursor.getInt(1));
                obj.setUrdu_word(cursor.getString(2));
                obj.setEng_word(cursor.getString(3));
                obj.setIs_urdu(cursor.getInt(4));
                data.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    /**
     * History rows use the favourites layout and the same model class.
     */
    public ArrayList<FavWordsModel> getHistoryData() {
        ArrayList<FavWordsModel> data = new ArrayList<FavWordsModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_HISTORY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FavWordsModel obj = new FavWordsModel();
                obj.setWord_id(cursor.getInt(1));
                obj.setUrdu_word(cursor.getString(2));
                obj.setEng_word(cursor.getString(3));
                obj.setIs_urdu(cursor.getInt(4));
                data.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    public void AddtoHistory(String word_id, String urdu_word, String eng_word) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WORD_ID, word_id);
        values.put(KEY_URDU_WORD, urdu_word);
        values.put(KEY_ENG_WORD, eng_word);
        values.put(KEY_IS_URDU, "1");
        // With CONFLICT_REPLACE, a row that breaks a unique constraint on the history table
        // replaces the existing row instead of failing.
        db.insertWithOnConflict(TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();

    }

    public Boolean isInHistory(int Id) {
        // Reads through mDB, so it must be open. The int Id is concatenated into the WHERE clause.
        Cursor mCursor = mDB.query(TABLE_HISTORY, new String[]{KEY_WORD_ID,
                        KEY_URDU_WORD, KEY_ENG_WORD, KEY_IS_URDU}, KEY_WORD_ID + " = " + Id, null,
                null, null, null);
        // On a match the helper is closed, which also closes mDB, so the next mDB-based call needs
        // a reopen first; with no match, mDB stays open.
        if (mCursor.getCount() > 0) {
            mCursor.close();
            close();
            return true;
        } else {
            mCursor.close();
            return false;
        }

    }

    public int deleteHistoryRecords() {
        try {
            // A null whereClause deletes all rows and the row count is returned. Any exception,
            // such as a null, closed or read-only mDB, returns 0.
            return mDB.delete("history", null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public int deleteFavouriteRecords() {
        try {
            return mDB.delete("favorites", null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public ArrayList<WordsModel> getAllWordsBySearch(String word) {
        ArrayList<WordsModel> wordsList = new ArrayList<WordsModel>();
        // Prefix match on the English column: "cat" is bound as "cat%" and matches "catch" but not
        // "bobcat". SQLite's LIKE ignores ASCII case.
        String selectQuery = "SELECT  * FROM " + TABLE_ALL_WORDS + " where "
                + KEY_MEANING + " LIKE ?";
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{word + "%"});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordsModel obj = new WordsModel();
                    obj.setWord(cursor.getString(0));
                    obj.setMeaning(cursor.getString(1));
                    // Columns are read by position (0 to word, 1 to meaning, 2 to id), which ties
                    // this to the Dictionary table's column order. A non-numeric id throws, the
                    // catch swallows the exception, and the rows added before it are returned.
                    obj.setId(Integer.parseInt(cursor.getString(2)));
                    wordsList.add(obj);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return wordsList;
    }

    /**
     * Because the column list is explicit, positions 0 to 2 are always the Hindi, English and Id
     * columns, whatever the table's order. SQL errors are caught and yield the rows gathered so
     * far.
     */
    public ArrayList<WordsModel> getThesaurus(String column, String prefix) throws SQLException {
        ArrayList<WordsModel> wordsList = new ArrayList<WordsModel>();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // column is placed into the SQL as a column name, while prefix is bound as a pattern.
            Cursor mCursor = db.query(TABLE_ALL_WORDS, new String[]{KEY_WORD,
                            KEY_MEANING, KEY_WORDS_ID},
                    column + " LIKE ?", new String[]{prefix + "%"},

                    null, null, null, null);
            if (mCursor != null) {

                // looping through all rows and adding to list
                if (mCursor.moveToFirst()) {
                    do {
                        WordsModel obj = new WordsModel();
                        obj.setWord(mCursor.getString(0));
                        obj.setMeaning(mCursor.getString(1));
                        obj.setId(Integer.parseInt(mCursor.getString(2)));
                        wordsList.add(obj);
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }

        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return wordsList;
    }

    public ArrayList<HashMap> getDailyRandomWords() {
        ArrayList<HashMap> arrayList = new ArrayList<>();
        // Random ordering with LIMIT 1 gives at most one row, so the list holds zero or one map.
        String query = "SELECT * FROM Dictionary ORDER BY RANDOM() LIMIT 1";

        try {
            Cursor cursor = mDB.rawQuery(query, null);
            String[] columnNames = cursor.getColumnNames();
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    // moveToNext from the cursor's starting position of -1 lands on row 0 on the
                    // first pass, so each row is visited once.
                    cursor.moveToNext();
                    HashMap h = new HashMap();
                    for (String key : columnNames) {
                        // Each value is read as a string and keyed by its column name, whatever
                        // the column type.
                        h.put(key, cursor.getString(cursor.getColumnIndex(key)));
                    }
                    arrayList.add(h);
                }
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Works like getAllWordsBySearch but returns at most 45 rows (LIMIT 0,45 means offset 0, count
     * 45). Columns are found by name, so their order does not matter.
     */
    public ArrayList<WordsModel> read(String constraint) {
        ArrayList<WordsModel> mListWords = new ArrayList<WordsModel>();
        String query = "SELECT * FROM " + TABLE_ALL_WORDS + " WHERE "
                + "English" + " LIKE ?";
        query += " LIMIT 0,45";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{constraint + "%"});
        if (cursor.moveToFirst()) {
            do {
                String word = cursor.getString(cursor.getColumnIndex(KEY_WORD));
                String meaning = cursor.getString(cursor.getColumnIndex(KEY_MEANING));
                int id = cursor.getInt(cursor.getColumnIndex(KEY_WORDS_ID));
                WordsModel wm = new WordsModel();
                wm.setWord(word);
                wm.setMeaning(meaning);
                wm.setId(id);
                mListWords.add(wm);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the helper's cached handle; the next getWritableDatabase call opens a new one.
        db.close();

        return mListWords;
    }

    public ArrayList<HashMap> getWordsDetails(int id) {
        ArrayList<HashMap> arrayList = new ArrayList<>();

        try {
            // Matches on the _id column, concatenating the integer id, and maps every row found
            // the same way getDailyRandomWords does.
            String query = "SELECT * FROM Dictionary WHERE _id = "+id;
            Cursor cursor = mDB.rawQuery(query, null);
            String[] columnNames = cursor.getColumnNames();
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToNext();
                    HashMap h = new HashMap();
                    for (String key : columnNames) {
                        h.put(key, cursor.getString(cursor.getColumnIndex(key)));
                    }
                    arrayList.add(h);
                }
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arrayList;
    }

}
