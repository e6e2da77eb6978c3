/*
 * Exercises the Favourite and History screens that MainActivity's toolbar menu opens; both list
 * rows from DataBaseHelper tables that the test fills directly. The fields build and set up a new
 * MainActivity and helper for each test instance, so every test starts from a fresh activity.
 * openFromMenu fires a menu item through the static MainActivity.toolbar and returns the fragment
 * that then sits in flContent. answerDelete taps the delete button and answers its confirmation
 * dialog, and assertBackGoesHome checks that img_back brings back HomeFragment with the toolbar
 * shown. Constants.mbanner is static and reset after each test.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.ui.activity.Constants;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.WordDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FavouritesHistoryTest {

    /**
     * The controller is kept so that tests can pause and resume the activity, which is what makes
     * a fragment reload its rows.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    /**
     * The helper is built on the activity's context, so it reads and writes the same database that
     * the fragments show.
     */
    private final DataBaseHelper db = new DataBaseHelper(main);

    private Fragment openFromMenu(int item) {
        // The first idle lets setup's posted work finish, including the first fragment
        // transaction; the second idle lets the fragment replacement from the menu commit before
        // flContent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction returns true only when the menu handled the item, so a wrong
        // item id fails here.
        assertTrue(MainActivity.toolbar.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recycler_view_words_lists);
    }

    private void answerDelete(int button) {
        main.findViewById(R.id.fab_delete).performClick();
        // BUTTON_NEGATIVE must leave the rows in place, and BUTTON_POSITIVE must clear both the
        // list and the table; idling lets the list refresh after the answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertBackGoesHome() {
        main.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
        assertEquals(View.VISIBLE, MainActivity.toolbar.getVisibility());
    }

    @After
    public void resetFlags() {
        Constants.mbanner = false;
    }

    @Test
    public void favouritesListOpenDeleteAndBack() {
        // Ids are stored as strings but come back as int extras, for example "43" arrives as 43.
        db.AddtoFavorite("6", "کتاب", "Book");
        db.AddtoFavorite("43", "اوبه", "Water");
        // The flag is set before the screen opens, because the fragment checks it when it builds
        // its banner.
        Constants.mbanner = true;
        assertTrue(openFromMenu(R.id.action_favourite) instanceof FavoriteFragment);
        // The favourites screen hides the activity's toolbar and shows its own title.
        assertEquals(View.GONE, MainActivity.toolbar.getVisibility());
        assertEquals("Favourite", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertTrue(((LinearLayout) main.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);
        assertEquals(2, list().getChildCount());

        // Child 1 opens id 43, the second row added, so the rows here follow the order of
        // insertion.
        list().getChildAt(1).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(43, details.getIntExtra("word_id", 0));
        assertEquals("Water", details.getStringExtra("meaning"));

        // coming back shows what the details screen changed
        db.AddtoFavorite("12", "سپی", "Dog");
        // A row added straight to the table shows after pause and resume, three rows instead of
        // two, so the fragment reloads on resume.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list().getChildCount());

        // Declining the dialog keeps all three rows in the list and the table; confirming empties
        // both at once.
        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, list().getChildCount());
        assertEquals(3, db.getFavData().size());
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list().getChildCount());
        assertEquals(0, db.getFavData().size());

        // The empty state appears only after a reload: tvNotFound becomes visible and fab_delete
        // is hidden.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNotFound).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fab_delete).getVisibility());
        assertBackGoesHome();
    }

    @Test
    public void historyListOpenDeleteAndBack() {
        db.AddtoHistory("6", "کتاب", "Book");
        db.AddtoHistory("43", "اوبه", "Water");
        assertTrue(openFromMenu(R.id.action_history) instanceof HistoryFragment);
        assertEquals(View.GONE, MainActivity.toolbar.getVisibility());
        // mbanner is false in this test, so the history screen adds nothing to bannerContainer.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(2, list().getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.tvNotFound).getVisibility());

        // Child 0 is the first row added, so its intent carries the meaning Book.
        list().getChildAt(0).performClick();
        assertEquals("Book", shadowOf(main).getNextStartedActivity().getStringExtra("meaning"));

        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getHistoryData().size());
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list().getChildCount());
        assertEquals(0, db.getHistoryData().size());

        // Here the screen is reopened from the menu rather than resumed, and the fresh fragment
        // shows the empty state.
        assertTrue(openFromMenu(R.id.action_history) instanceof HistoryFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNotFound).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fab_delete).getVisibility());
        assertBackGoesHome();
    }
}
