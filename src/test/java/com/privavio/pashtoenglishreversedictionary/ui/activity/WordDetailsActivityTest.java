/*
 * Drives WordDetailsActivity under Robolectric through the behaviour a user sees: it shows the
 * word and meaning passed in the intent, speaks the meaning, records one history row, toggles the
 * favourite flag and finishes on back. open() builds a fully set-up activity for word id 6 and
 * drains the main looper so work posted during setup has run before any assertion. icon() reports
 * which drawable resource the favourite image was created from. Constants.mbanner is static state
 * read by the activity code, and it is reset after each test.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordDetailsActivityTest {

    private static WordDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailsActivity.class)
                .putExtra("word_id", 6).putExtra("word", "کتاب").putExtra("meaning", "Book");
        WordDetailsActivity activity = Robolectric.buildActivity(WordDetailsActivity.class, intent).setup().get();
        // Idling runs what setup posted to the main looper, such as the history write and the
        // banner decision, so the view and database are settled when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int icon(WordDetailsActivity activity) {
        // getCreatedFromResId lets the icon be compared with a drawable id; it gives a match only
        // when the image was set from a resource.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_favourite)).getDrawable()).getCreatedFromResId();
    }

    @After
    public void resetFlags() {
        // Because mbanner is static, a true left by the banner test would carry into every later
        // test in the same run.
        Constants.mbanner = false;
    }

    @Test
    public void showsWordKeepsHistoryOnceTogglesFavouriteAndSpeaks() {
        WordDetailsActivity activity = open();
        assertEquals("کتاب", ((TextView) activity.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("Book", ((TextView) activity.findViewById(R.id.txt_words_meaning)).getText().toString());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, icon(activity));
        activity.findViewById(R.id.img_sound).performClick();
        assertEquals("Book", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The same word is opened a second time, and history must still hold one row; a fresh
        // DataBaseHelper on the activity's context reads the database the activity wrote.
        open();
        DataBaseHelper db = new DataBaseHelper(activity);
        assertEquals(1, db.getHistoryData().size());
        assertEquals("Book", db.getHistoryData().get(0).getEng_word());

        // The first click adds the favourite with a toast, a filled icon and a row for id 6; the
        // second click removes it, restoring the outlined icon and leaving the table empty.
        activity.findViewById(R.id.img_favourite).performClick();
        assertEquals(activity.getString(R.string.add_favorite_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_black_24dp, icon(activity));
        assertEquals(6, db.getFavData().get(0).getWord_id());
        activity.findViewById(R.id.img_favourite).performClick();
        assertEquals(activity.getString(R.string.remove_favorite_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, icon(activity));
        assertEquals(0, db.getFavData().size());


        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collapsibleBannerLoadsOnlyWhenRemoteConfigAllowsIt() {
        // With mbanner false, which is its value after each reset, bannerContainer stays empty;
        // once the flag is true, a newly opened activity puts an AdView first in that container.
        assertEquals(0, ((LinearLayout) open().findViewById(R.id.bannerContainer)).getChildCount());
        Constants.mbanner = true;
        assertTrue(((LinearLayout) open().findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);
    }
}
