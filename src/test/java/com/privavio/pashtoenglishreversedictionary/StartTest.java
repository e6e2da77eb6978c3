/*
 * Two start-up checks under Robolectric with native graphics. The first resolves the launcher
 * activity from the manifest, runs the splash's queued work, checks the copied database and the
 * stored config, then advances three seconds to reach MainActivity and renders it. The second
 * presses back on the splash and destroys it, then shows that the same wait starts nothing and
 * leaves its animations stopped. Both pause the Choreographer so the endless splash animation
 * cannot keep the looper busy.
 */
package com.privavio.pashtoenglishreversedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privavio.pashtoenglishreversedictionary.ui.activity.AppController;
import com.privavio.pashtoenglishreversedictionary.ui.activity.Constants;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.SharedPref;
import com.privavio.pashtoenglishreversedictionary.ui.activity.SplashScreenActivity;
import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone's launcher does: the manifest's launcher activity, the splash, then
 * MainActivity. Prints what the home screen shows and saves a picture of it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensSplashThenHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name AppController as the application class, and AppController must
        // have published itself as the app context by this point.
        assertTrue(app instanceof AppController);
        assertEquals(app, AppController.getAppContext());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The activity is resolved the way a launcher resolves it, so the test follows the
        // manifest's launcher entry instead of naming SplashScreenActivity.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        // the splash pulses for ever: frames run only when the clock moves
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        // Runs the main-thread tasks that are already due without moving the clock, so the
        // three-second delay has not yet elapsed when the checks below run.
        shadowOf(Looper.getMainLooper()).idle();
        // the bundled dictionary is copied, and the empty Remote Config values are stored
        assertTrue(app.getDatabasePath("EngtoPashto.db").length() > 0);
        assertEquals("3", SharedPref.getInstance(app).getStringPref("madcount", null));
        assertFalse(Constants.mbanner);
        // LifecycleHandler has recorded the splash as the activity in front.
        assertEquals(AppController.currentActivity, splash);
        assertTrue(((RippleBackground) splash.findViewById(R.id.content)).isRippleAnimationRunning());

        // the splash's three seconds, on the app's clock and in real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 3500 ms leaves half a second of slack over the three seconds for work timed against the
        // real clock.
        Thread.sleep(3500);
        // getNextStartedActivity removes and returns the next intent the splash started, which
        // must name MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the splash sent, so it receives whatever extras
        // the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // a few frames, in which the toolbar gets its menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three items, the same count as the menu ids that MainActivity.onOptionsItemSelected
        // handles.
        assertEquals(3, MainActivity.toolbar.getMenu().size());
        View root = main.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        // collectText walks only visible views, so hidden parts of the layout are left out of the
        // printed list.
        collectText(root, shown);
        for (int i = 0; i < MainActivity.toolbar.getMenu().size(); i++)
            shown.append("\n  menu: ").append(MainActivity.toolbar.getMenu().getItem(i).getTitle());
        System.out.println("Home screen shows:" + shown);
        // Only this title is asserted; the rest of the printout is for a person reading the test
        // output.
        assertTrue(shown.toString().contains("Pashto English Reverse Dictionary"));

        // An exact 480 by 800 measure and layout pass makes the picture's size independent of the
        // device Robolectric simulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the test's working directory, and the
        // target folder must already exist or opening the stream throws.
        File picture = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: " + picture.getAbsolutePath());
    }

    @Test
    public void backOnTheSplashOpensNothingAndStopsItsAnimations() throws Exception {
        ShadowChoreographer.setPaused(true);
        // setup runs create, start and resume, so the splash is in front before back is pressed.
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        splash.onBackPressed();
        // Drives the lifecycle through destruction, so whatever onPause, onStop or onDestroy
        // cancel is already in effect before any time passes.
        controller.pause().stop().destroy();
        View logo = splash.findViewById(R.id.img_logo);
        // The logo's alpha at this point is the baseline; a fade that kept running would change it
        // on later frames.
        float alpha = logo.getAlpha();

        // the splash's three seconds, frame by frame
        for (int i = 0; i < 10; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(3500);
        // No started activity and an unchanged alpha after the same three-plus seconds show that
        // both the delayed start and the logo animation were stopped.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(alpha, logo.getAlpha(), 0f);
        assertFalse(((RippleBackground) splash.findViewById(R.id.content)).isRippleAnimationRunning());
    }

    /**
     * Depth-first over the view tree. Once a view is not VISIBLE, it and all its children are
     * skipped, so a gone or invisible container hides every text inside it. Empty TextViews add
     * nothing.
     */
    private static void collectText(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            shown.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), shown);
    }
}
