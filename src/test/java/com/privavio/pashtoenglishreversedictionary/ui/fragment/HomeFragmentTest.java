/*
 * Covers HomeFragment, which MainActivity shows first: the word of the day and its date, search
 * suggestions in English or Pashto, and the alphabet list that opens WordsListActivity. The word
 * of the day depends on the SharedPrefsUtils keys DAILY_WORD and CURRENT_DATE_STR, which the test
 * reads and overwrites through its own SharedPrefsUtils. openHome builds a new MainActivity each
 * time so the fragment reads those prefs again. type() waits until the AutoCompleteTextView's
 * filter has published its results.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.datamodel.WordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Built on the application context, it shares the stored prefs with every activity the tests
     * open.
     */
    private final SharedPrefsUtils prefs = new SharedPrefsUtils(RuntimeEnvironment.getApplication());

    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Types into the search box and gives the field's filter its pass over the suggestions. */
    private static ListAdapter type(AutoCompleteTextView search, String typed) throws InterruptedException {
        search.setText(typed);
        ListAdapter suggestions = search.getAdapter();
        // A one-element array lets the anonymous observer set a flag that the enclosing method can
        // read.
        boolean[] filtered = {false};
        suggestions.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                filtered[0] = true;
            }
        });
        // Filtering runs off the main thread and then posts its results, so the loop sleeps and
        // idles the main looper until the adapter reports a change, for at most 100 × 20 ms = 2 s;
        // on timeout it returns anyway, and the count assertions decide the result.
        for (int i = 0; i < 100 && !filtered[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return suggestions;
    }

    @Test
    public void wordOfTheDayIsSpokenKeptForTheDayAndPickedAgainNextDay() {
        // The date is built with the same "dd MMM, yyyy" pattern the screen is expected to show.
        String today = new SimpleDateFormat("dd MMM, yyyy").format(new Date());
        MainActivity main = openHome();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
        assertEquals(View.VISIBLE, MainActivity.toolbar.getVisibility());
        assertEquals(today, text(main, R.id.txt_date));
        assertEquals(prefs.getString(SharedPrefsUtils.Key.DAILY_WORD), text(main, R.id.txt_daily_word));
        assertFalse(text(main, R.id.txt_word_meaning).isEmpty());
        main.findViewById(R.id.img_sound).performClick();
        assertEquals(text(main, R.id.txt_word_meaning), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // DAILY_WORD is changed while the stored date is still today, and a new home screen shows
        // "kept", so the word is not picked again within the same day.
        prefs.put(SharedPrefsUtils.Key.DAILY_WORD, "kept");
        assertEquals("kept", text(openHome(), R.id.txt_daily_word));

        // An older stored date makes the next home screen pick a new word and store today's date
        // again.
        prefs.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, "01 Jan, 2000");
        main = openHome();
        assertNotEquals("kept", text(main, R.id.txt_daily_word));
        assertEquals(today, prefs.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR));
        assertEquals(today, text(main, R.id.txt_date));
    }

    @Test
    public void searchSuggestsEnglishOrPashtoWordsAndOpensOne() throws InterruptedException {
        MainActivity main = openHome();
        AutoCompleteTextView search = main.findViewById(R.id.myautocomplete);

        ListAdapter suggestions = type(search, "wa");
        // "wa" yields four suggestions, and the third, index 2, is Water, the word with id 43.
        assertEquals(4, suggestions.getCount());
        assertEquals("Water", ((WordsModel) suggestions.getItem(2)).getMeaning());
        // Passing null as convertView with a throwaway FrameLayout parent inflates a fresh row,
        // whose rlayout_words click starts the details screen.
        View row = suggestions.getView(2, null, new FrameLayout(main));
        assertEquals("اوبه", ((TextView) row.findViewById(R.id.txt_words)).getText().toString());

        row.findViewById(R.id.rlayout_words).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(43, details.getIntExtra("word_id", 0));
        assertEquals("اوبه", details.getStringExtra("word"));

        // radio_pashto switches matching to the Pashto word; each of the four suggestions for "ک"
        // has to begin with that letter.
        main.findViewById(R.id.radio_pashto).performClick();
        suggestions = type(search, "ک");
        assertEquals(4, suggestions.getCount());
        for (int i = 0; i < suggestions.getCount(); i++)
            assertTrue(((WordsModel) suggestions.getItem(i)).getWord().startsWith("ک"));

        // Text that matches nothing leaves the adapter with no items.
        assertEquals(0, type(search, "zz").getCount());
    }

    @Test
    public void letterOpensItsWordList() {
        MainActivity main = openHome();
        RecyclerView letters = main.findViewById(R.id.recycler_view_words_lists);
        // The adapter holds 26 letters, and the second one sends "B" as alphabet_name.
        assertEquals(26, letters.getAdapter().getItemCount());
        letters.getChildAt(1).findViewById(R.id.txt_alphabet).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(WordsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("B", list.getStringExtra("alphabet_name"));
    }
}
