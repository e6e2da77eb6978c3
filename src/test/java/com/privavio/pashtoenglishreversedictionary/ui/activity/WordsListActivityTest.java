/*
 * Checks WordsListActivity for the letter extra "b": the list it builds from the bundled data, the
 * adaptive banner, the search filter over meanings, and how a row opens its details. The h2000dp
 * qualifier gives a screen tall enough for the RecyclerView to lay out every matching row as a
 * child, so meanings() reads the child views as the whole list. Overriding the AsyncTask executor
 * with Runnable::run makes the activity's background load run inline, and idling the main looper
 * then lets the results reach the adapter.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.privavio.pashtoenglishreversedictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WordsListActivityTest {

    /**
     * Collects the meaning text of each laid-out row in display order; this equals the full list
     * only while the tall screen keeps every row on screen.
     */
    private static List<String> meanings(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_words_meaning)).getText().toString());
        return shown;
    }

    @Test
    public void listsLetterFiltersByMeaningAndOpensDetails() {
        // The override has to come before the activity is built, because the word load starts
        // during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsListActivity.class).putExtra("alphabet_name", "b");
        WordsListActivity activity = Robolectric.buildActivity(WordsListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_words_lists);

        // English starting with b, in any case, with their Pashto words
        assertEquals(List.of("Bad", "Big", "Bird", "Black", "Book", "Boy", "Bread", "Brother"), meanings(list));
        // In the expected order Bad, Big, Bird, Black, Book, child 4 is Book, so its Pashto word
        // is the one WordDetailsActivityTest pairs with id 6.
        assertEquals("کتاب", ((TextView) list.getChildAt(4).findViewById(R.id.txt_words)).getText().toString());
        // the page always holds an adaptive banner
        assertTrue(((FrameLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        // a case-sensitive substring of the meaning
        ((TextView) activity.findViewById(R.id.txt_search)).setText("ro");
        // Each setText goes through the search filter, and idling lets the refreshed rows lay out;
        // "ro" occurs only in Brother.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Brother"), meanings(list));
        ((TextView) activity.findViewById(R.id.txt_search)).setText("B");
        shadowOf(Looper.getMainLooper()).idle();
        // Matching is case-sensitive: all eight meanings contain a capital "B", so "B" keeps all
        // eight, while none contains a lowercase "b", so "b" keeps none.
        assertEquals(8, list.getChildCount());
        ((TextView) activity.findViewById(R.id.txt_search)).setText("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());

        ((TextView) activity.findViewById(R.id.txt_search)).setText("Book");
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the row's rlayout_words view, and the intent it starts carries id 6,
        // the word and the meaning as the three extras WordDetailsActivity reads.
        list.getChildAt(0).findViewById(R.id.rlayout_words).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6, details.getIntExtra("word_id", 0));
        assertEquals("کتاب", details.getStringExtra("word"));
        assertEquals("Book", details.getStringExtra("meaning"));

        // img_back finishes the activity, so the list screen does not stay open behind the
        // details.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
