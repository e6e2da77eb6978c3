/*
 * Sets up the word-of-the-day reminder. scheduleRepeatingRTCNotification registers an inexact,
 * day-long repeating RTC alarm that broadcasts to AlarmReceiver. getNotificationManager hands back
 * the system notification manager after making sure, on Android O and later, that the
 * AlarmReceiver.CHANNEL_ID channel exists. ALARM_TYPE_RTC is the PendingIntent request code, and
 * the test also looks up the posted notification under it.
 */
package com.privavio.pashtoenglishreversedictionary.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Schedules the daily word alarm and gives AlarmReceiver a notification manager whose channel
 * exists.
 */
public class NotificationHelper {
    public static final int ALARM_TYPE_RTC = 100;
    private static final int DAILY_HOUR = 9;

    /**
     * Repeats every day from the next DAILY_HOUR o'clock.
     */
    public static void scheduleRepeatingRTCNotification(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, DAILY_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The first trigger is moved to tomorrow when 9:00 today is already past or is exactly
        // now. For example, a call at 14:30 first fires at 9:00 the next day, while a call at
        // 08:00 fires at 9:00 today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);

        Intent intent = new Intent(context, AlarmReceiver.class);
        // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // call, so scheduling again replaces the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every use is allowed, because creating a channel whose id already
            // exists does not add a duplicate.
            manager.createNotificationChannel(new NotificationChannel(AlarmReceiver.CHANNEL_ID,
                    "Word of the day", NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }
}
