/*
 * Robolectric checks of the daily word alarm and its notification. The shadow alarm and
 * notification managers let ring fire the scheduled alarm directly and read back the notification
 * posted under ALARM_TYPE_RTC. The tests compare that text with the daily-word keys that
 * HomeFragment and AlarmReceiver share in SharedPrefsUtils. Each test first starts MainActivity,
 * which schedules the alarm on a fresh install.
 */
package com.privavio.pashtoenglishreversedictionary.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.privavio.pashtoenglishreversedictionary.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final SharedPrefsUtils prefs = new SharedPrefsUtils(app);

    /**
     * peekNextScheduledAlarm leaves the alarm scheduled, so it can be rung again. idle() then lets
     * the broadcast and the receiver's work run on the main thread.
     */
    private String ring() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(notifications).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        // The posted notification must sit on channel_01, which getNotificationManager creates.
        assertEquals("channel_01", posted.getChannelId());
        // Returns the body text. For example, it is Know Meaning of kept when DAILY_WORD_MEAN
        // holds kept.
        return posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void firstStartSetsTheDailyAlarmOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // getNextScheduledAlarm removes the alarm it returns, so the list stays empty afterwards
        // unless a later start schedules again.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(prefs.getBoolean(SharedPrefsUtils.Key.IS_DAILY_NOTIFICATION_SET));

        Robolectric.buildActivity(MainActivity.class).setup();
        // The list is empty because the saved flag stops the second MainActivity from scheduling.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void alarmPostsOneWordADayAndItsTapOpensTheApp() {
        // The date is formatted the way HomeFragment formats it, so it can be compared with the
        // stored date string.
        String today = new SimpleDateFormat("dd MMM, yyyy").format(new Date());
        Robolectric.buildActivity(MainActivity.class).setup();
        // the home screen keeps a word for today already: start from a day without one
        prefs.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, "01 Jan, 2000");

        // The stored date is not today, so the receiver picks a new word and stores it under the
        // same keys the home screen uses.
        String meaning = ring().replace("Know Meaning of ", "");
        assertNotEquals("", meaning);
        assertEquals(meaning, prefs.getString(SharedPrefsUtils.Key.DAILY_WORD_MEAN));
        assertEquals(today, prefs.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR));
        assertTrue(Integer.parseInt(prefs.getString(SharedPrefsUtils.Key.DAILY_WORD_ID)) > 0);
        assertNotEquals("", prefs.getString(SharedPrefsUtils.Key.DAILY_WORD));
        assertTrue(notifications.getNotificationChannel("channel_01") != null);
        Notification posted = shadowOf(notifications).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Today's date is now stored, so the next ring must reuse the saved meaning instead of
        // picking again.
        prefs.put(SharedPrefsUtils.Key.DAILY_WORD_MEAN, "kept");
        assertEquals("Know Meaning of kept", ring());

        // Resetting the date forces a fresh pick. Its text replaces the planted value, and today's
        // date is stored again.
        prefs.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, "01 Jan, 2000");
        assertNotEquals("Know Meaning of kept", ring());
        assertEquals(today, prefs.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR));
    }
}
