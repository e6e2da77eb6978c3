/*
 * Posts the daily-word notification when its broadcast arrives. onReceive opens the database
 * read-only, loads rows from getDailyRandomWords, and compares today's date string with the one
 * saved in SharedPrefsUtils. On a new day it saves the first row's word, meaning and id together
 * with the date and shows that meaning. Otherwise it shows the meaning saved earlier, so one word
 * is kept for a whole calendar day. Tapping the notification opens SplashScreenActivity.
 */
package com.privavio.pashtoenglishreversedictionary.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.ui.activity.SplashScreenActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AlarmReceiver extends BroadcastReceiver {

    private DataBaseHelper mDBHelper;
    /**
     * This id is passed to the builder constructor and, on Android O and later, to setChannelId.
     * On those versions a channel with this id must already exist for the notification to appear.
     */
    static final String CHANNEL_ID = "channel_01";
    /**
     * Database rows as maps; only the first row is read, under the keys "Hindi", "English" and
     * "_id".
     */
    private ArrayList<HashMap> mDailyWord = new ArrayList<>();
    private SharedPrefsUtils mSharedPrefsUtils;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A database failure is only logged, and mDailyWord keeps its earlier value, which is
        // empty for a new receiver. On a new day, get(0) below then throws, the second catch logs
        // it, and nothing is posted.
        try {
            mSharedPrefsUtils = new SharedPrefsUtils(context);
            mDBHelper = new DataBaseHelper(context);
            mDBHelper.openReadOnlyDB();
            mDailyWord = mDBHelper.getDailyRandomWords();
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            // Closing here is possible because the needed rows are already held in mDailyWord.
            mDBHelper.close();
        }

        Intent activityIntent = new Intent(context, SplashScreenActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SplashScreenActivity in the task by
        // finishing the activities above it.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT makes a matching pending intent with the same request code take this
        // intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NotificationHelper.ALARM_TYPE_RTC, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            Date date = Calendar.getInstance().getTime();
            // The format has day resolution, so two runs on the same day give equal strings and
            // runs on different days do not. It follows the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
            String strDate = dateFormat.format(date);


            Notification localNotification;
            // A new day is when no date is stored yet or the stored string differs from today's,
            // compared ignoring case. The first branch then overwrites all four keys from row 0
            // and notifies with that row's meaning.
            if (mSharedPrefsUtils.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR, "").equalsIgnoreCase("") || !mSharedPrefsUtils.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR, "").equalsIgnoreCase(strDate)) {
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, strDate);
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD, mDailyWord.get(0).get("Hindi").toString());
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_MEAN, mDailyWord.get(0).get("English").toString());
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_ID, mDailyWord.get(0).get("_id").toString());
                localNotification = buildLocalNotification(context, contentIntent, mDailyWord.get(0).get("English").toString()).build();
            } else {

                // Same day: the notification reuses the meaning saved by the first run of that
                // day.
                String word = mSharedPrefsUtils.getString(SharedPrefsUtils.Key.DAILY_WORD, "");
                String word_mean = mSharedPrefsUtils.getString(SharedPrefsUtils.Key.DAILY_WORD_MEAN, "");
                String word_id = mSharedPrefsUtils.getString(SharedPrefsUtils.Key.DAILY_WORD_ID, "");
                String curent_date = mSharedPrefsUtils.getString(SharedPrefsUtils.Key.CURRENT_DATE_STR, "");
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.CURRENT_DATE_STR, curent_date);
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD, word);
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_MEAN, word_mean);
                mSharedPrefsUtils.put(SharedPrefsUtils.Key.DAILY_WORD_ID, word_id);
                localNotification = buildLocalNotification(context, contentIntent, word_mean).build();
            }
            // ALARM_TYPE_RTC serves as the notification id, so each run replaces the previous
            // daily notification instead of adding another.
            NotificationHelper.getNotificationManager(context).notify(NotificationHelper.ALARM_TYPE_RTC, localNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Build a notification.
     *
     * @param context       the Context
     * @param pandingIntent pandingIntent to be launched.
     * @param meaning       the meaning shown in the notification text
     */
    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent pandingIntent, String meaning) {
        // The meaning appears in both the content text and the ticker as "Know Meaning of
        // <meaning>". Auto-cancel dismisses the notification on tap, and setWhen stamps it with
        // the build time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentText("Know Meaning of " + meaning)
                .setContentTitle("Urdu to English Dictionary")
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_stat_untitled_1)
                .setTicker("Know Meaning of "+meaning)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pandingIntent);

        // Channels only exist from Android O on, so the id is set again only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder;
    }

}
