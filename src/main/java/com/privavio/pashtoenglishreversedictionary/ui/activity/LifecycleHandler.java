/*
 * Lifecycle callbacks that record the activity most recently started or resumed in the static
 * AppController.currentActivity. The field is cleared only when that same activity is destroyed,
 * so destroying an older screen leaves the reference to the one in front intact. Subclasses such
 * as AppOpenManager call super to keep this tracking.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppController.currentActivity on the activity in front.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppController.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppController.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (AppController.currentActivity == activity) {
            AppController.currentActivity = null;
        }
    }
}
