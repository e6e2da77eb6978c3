/*
 * Robolectric checks on the bundled dictionary. After a first MainActivity start, a favorite added
 * to the database is still there after a second start, so the copy is not redone over existing
 * data. For empty text, the English suggestion query stops at 45 rows while the thesaurus query
 * returns 48.
 */
package com.privavio.pashtoenglishreversedictionary.DatabaseManager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void laterStartKeepsTheCopiedDatabase() {
        Robolectric.buildActivity(MainActivity.class).setup();
        new DataBaseHelper(app).AddtoFavorite("6", "کتاب", "Book");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Book", new DataBaseHelper(app).getFavData().get(0).getEng_word());
    }

    @Test
    public void suggestionsStopAtFortyFive() {
        Robolectric.buildActivity(MainActivity.class).setup();
        DataBaseHelper db = new DataBaseHelper(app);
        assertEquals(48, db.getThesaurus("English", "").size());
        assertEquals(45, db.read("").size());
    }
}
