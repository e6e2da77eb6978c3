/*
 * Host screen. After BaseActivity prepares the database, onCreate inflates the layout and
 * publishes the toolbar through the static toolbar field, which fragments use to show or hide it.
 * It then schedules the daily alarm once per install using a saved flag and shows HomeFragment.
 * The options menu swaps the favourite, history and thesaurus screens into flContent through
 * replaceFragment, which fragments also call to go back home.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.notification.NotificationHelper;
import com.privavio.pashtoenglishreversedictionary.ui.fragment.FavoriteFragment;
import com.privavio.pashtoenglishreversedictionary.ui.fragment.HistoryFragment;
import com.privavio.pashtoenglishreversedictionary.ui.fragment.HomeFragment;
import com.privavio.pashtoenglishreversedictionary.ui.fragment.ThesaurusFragment;

/**
 * Holds the toolbar and flContent, where the home, favourites, history and thesaurus screens are
 * swapped in.
 */
public class MainActivity extends BaseActivity {

    /**
     * Static so that fragments can reach it; it points at the toolbar of the most recently created
     * MainActivity.
     */
    public static Toolbar toolbar;
    private SharedPrefsUtils mSharedPrefsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        changeStatusbarColor();

        // The daily word notification is scheduled once, on the first start.
        mSharedPrefsUtils = new SharedPrefsUtils(this);
        // The flag is written right after scheduling, so a second start finds it set and schedules
        // nothing, as the notification test checks.
        if (!mSharedPrefsUtils.getBoolean(SharedPrefsUtils.Key.IS_DAILY_NOTIFICATION_SET)) {
            NotificationHelper.scheduleRepeatingRTCNotification(this);
            mSharedPrefsUtils.put(SharedPrefsUtils.Key.IS_DAILY_NOTIFICATION_SET, true);
        }

        // On recreation, for example after rotation, the fragment manager restores the screen that
        // was open, and replacing it here would throw that screen away.
        if (savedInstanceState == null)
            replaceFragment(new HomeFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favourite) {
            replaceFragment(new FavoriteFragment());
        } else if (id == R.id.action_history) {
            replaceFragment(new HistoryFragment());
        } else if (id == R.id.action_thesaurus) {
            replaceFragment(new ThesaurusFragment());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * replace with no back-stack entry means the back key leaves the activity instead of returning
     * to the previous screen.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContent, fragment);
        ft.commit();
    }
}
