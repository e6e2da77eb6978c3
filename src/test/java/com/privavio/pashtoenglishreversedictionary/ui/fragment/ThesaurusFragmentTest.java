/*
 * Checks ThesaurusFragment, opened from MainActivity's toolbar: typed text lists the words whose
 * English meaning begins with it, or, once Pashto is chosen, whose Pashto word does; rows open
 * WordDetailsActivity, and back returns home. A new MainActivity is built for each test. type()
 * only sets the text, and shown() idles the main looper before it reads tv_word from the laid-out
 * rows. The h2000dp qualifier keeps every row on screen as a child.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.adapter.ThesaurusAdapter;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ThesaurusFragmentTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Idling first lets the list update posted by the last text or radio change take effect before
     * the rows are read.
     */
    private List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view_words_lists);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        return rows;
    }

    private void type(String text) {
        ((TextView) main.findViewById(R.id.txt_search)).setText(text);
    }

    private void openThesaurus() {
        shadowOf(Looper.getMainLooper()).idle();
        // The menu has to report the item handled; the flContent and toolbar checks then confirm
        // the switch.
        assertTrue(MainActivity.toolbar.getMenu().performIdentifierAction(R.id.action_thesaurus, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof ThesaurusFragment);
        assertEquals(View.GONE, MainActivity.toolbar.getVisibility());
    }

    @Test
    public void englishPrefixListsMeaningsAndOpensDetails() {
        openThesaurus();
        type("b");
        assertEquals(List.of("Bad", "Big", "Bird", "Black", "Book", "Boy", "Bread", "Brother"), shown());
        ((RecyclerView) main.findViewById(R.id.recycler_view_words_lists)).getChildAt(5).performClick();
        // In the order asserted above, child 5 is Boy, and its intent carries id 7, its Pashto
        // word and the meaning.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("word_id", 0));
        assertEquals("هلک", details.getStringExtra("word"));
        assertEquals("Boy", details.getStringExtra("meaning"));
    }

    @Test
    public void pashtoChoiceListsPashtoWordsAndSwitchingBackListsEnglish() {
        openThesaurus();
        type("b");
        // Choosing Pashto while "b" is typed lists nothing, because the Latin letter begins no
        // Pashto word; the list refreshes on the switch, without any retyping.
        main.findViewById(R.id.radio_pashto).performClick();
        assertEquals(List.of(), shown());
        type("ک");
        // "ک" lists four Pashto words in this order, the same count as the home screen's
        // suggestions for that letter.
        assertEquals(List.of("کتاب", "کور", "کلی", "کال"), shown());
        type("b");
        // Switching back to English with "b" typed brings back the eight English rows.
        main.findViewById(R.id.radio_eng).performClick();
        assertEquals(8, shown().size());
    }

    @Test
    public void nothingMatchingListsNothingAndBackGoesHome() {
        openThesaurus();
        type("zz");
        assertEquals(List.of(), shown());
        // img_back replaces the thesaurus with HomeFragment and shows the toolbar again.
        main.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
        assertEquals(View.VISIBLE, MainActivity.toolbar.getVisibility());
    }

    @Test
    public void twoThesaurusListsKeepTheirOwnWords() {
        // Building a second adapter must leave the first with its own two words, so its count
        // stays 2 and does not become 1.
        ThesaurusAdapter synonyms = new ThesaurusAdapter(main, new String[]{"Big", "Large"});
        new ThesaurusAdapter(main, new String[]{"Small"});
        assertEquals(2, synonyms.getItemCount());
    }
}
