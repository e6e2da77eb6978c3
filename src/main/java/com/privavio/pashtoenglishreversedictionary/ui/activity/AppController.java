/*
 * Sets up process-wide state at startup. attachBaseContext installs MultiDex before onCreate runs.
 * onCreate registers LifecycleHandler for activity callbacks, stores the instance and application
 * context in static fields, initializes the Mobile Ads SDK, creates an AppOpenManager, and then
 * initializes OneSignal and sets its app id.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Assigned in onCreate; getInstance and getAppContext return null if they are called before
     * the Application has been created.
     */
    private static AppController mInstance;

    private static Context mContext;
    public static Activity currentActivity = null;
    public static MediaPlayer player;
    private static AppOpenManager appOpenManager;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables can
        // be loaded from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the callbacks see every activity the app starts.
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        mInstance = this;
        setContext(getApplicationContext());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Kept in a static field so the manager stays reachable for the life of the process.
        appOpenManager = new AppOpenManager(this);

        // Verbose logcat logging, no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    private static void setContext(Context con) {
        mContext = con;
    }

    public static Context getAppContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
