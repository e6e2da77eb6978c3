/*
 * Shows a full-screen splash with a looping logo fade and ripple, then opens MainActivity after
 * three seconds from a background thread. In parallel it fetches ad settings from Firebase Remote
 * Config, saves them in SharedPref and copies the boolean flags into static Constants fields.
 * onCreate sets up the window, views, config fetch, timer and animation in that order. onDestroy
 * stops the timer and the animation. The permission helpers keep asking for storage access after
 * each denial and start the same timer once it is granted.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.Constant;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.skyfishjy.library.RippleBackground;

public class SplashScreenActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    AppCompatImageView mimgLogo;
    @BindView(R.id.content)
    RippleBackground mRippleBackground;

    Context mContext;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Animation blink;
    private AnimatorSet mAnimationSet;
    private Thread time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag must be set before setContentView; requesting a
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        // Kept for the Remote Config callback; SharedPref itself keeps only the application
        // context.
        mContext = SplashScreenActivity.this;


        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 sends every fetch to the server instead of reusing cached
        // values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        FetchConfigValue();
        changeStatusbarColor();
        // init starts the three-second navigation timer straight away, without going through the
        // storage permission check.
        init();
        loadLogoAnimation();
    }

    private void loadLogoAnimation() {
        try {

            mRippleBackground.startRippleAnimation();
            // One pulse fades the logo from 1.0 to 0.3 over 1000 ms, then back to 1.0 over another
            // 1000 ms, so one cycle takes 2 s.
            ObjectAnimator logoAlphaDisappear = ObjectAnimator.ofFloat(mimgLogo, "alpha", 1.0f, 0.3f);
            logoAlphaDisappear.setDuration(1000);

            ObjectAnimator logoAlphaAppear = ObjectAnimator.ofFloat(mimgLogo, "alpha", 0.3f, 1.0f);
            logoAlphaAppear.setDuration(1000);

            mAnimationSet = new AnimatorSet();
            mAnimationSet.play(logoAlphaAppear).after(logoAlphaDisappear);
            mAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarting from onAnimationEnd repeats the pulse until onDestroy.
                    mAnimationSet.start();
                }
            });
            mAnimationSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {

        startActivityIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code is acted on; any other code does nothing here.
        switch (requestCode) {
            case Constant.Permissions.REQUEST_WRITE_EXTERNAL_STORAGE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityIntent();

                } else {
                    // After a denial a message is shown and the request is made again, repeating
                    // until access is granted.
                    ShowToast("The app cannot work smoothly unless you give it the necessary permissions.");
                    storagePermission();
                }
        }
    }

    /**
     * Storage permission
     */
    private void storagePermission() {
        // If access is already granted, no dialog is shown and the timer starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Constant.Permissions.REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            startActivityIntent();
        }
    }


    /**
     * @param permName    - Name of the permission to be asked
     * @param permRequest - Permission code which will be returned in onRequestPermissionsResult
     */
    private void requestPermission(String permName, final int permRequest) {

        if (ContextCompat.checkSelfPermission(this, permName) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                ActivityCompat.requestPermissions(this, new String[]{permName}, permRequest);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permName}, permRequest);
            }
        }
    }


    public void startActivityIntent() {
        // Sleeps 3000 ms off the UI thread, then finishes the splash so Back does not return to
        // it. onDestroy interrupts the thread, and then navigation never happens.
        time = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    Intent startActivity = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(startActivity);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        time.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.interrupt();
        // Listeners are removed before cancel, because cancel fires onAnimationEnd, which would
        // otherwise start the set again.
        mAnimationSet.removeAllListeners();
        mAnimationSet.cancel();
        mRippleBackground.stopRippleAnimation();
    }

    private void FetchConfigValue() {


        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // This runs whether the fetch succeeded or failed; without activated
                        // values the getters return the defaults, an empty string or false.
                        String inter = mFirebaseRemoteConfig.getString("InterstitialAd");
                        boolean banner = mFirebaseRemoteConfig.getBoolean("BannerAd");
                        boolean mnative = mFirebaseRemoteConfig.getBoolean("NativeAdvAd");
                        boolean appopen = mFirebaseRemoteConfig.getBoolean("AppOpenAd");

                        // An empty InterstitialAd value is replaced by the string "3" before it is
                        // saved.
                        if (inter.equals("")){
                            inter="3";
                        }


                        // The interstitial count is stored as a string under madcount and is not
                        // copied into Constants here.
                        SharedPref.getInstance(mContext).savePref("madcount", inter);
                        SharedPref.getInstance(mContext).savePref("mban", banner);
                        SharedPref.getInstance(mContext).savePref("mnat", mnative);
                        SharedPref.getInstance(mContext).savePref("appopen", appopen);





                        // Each flag is read back from SharedPref with a default of false and
                        // copied into a static field of Constants.
                        Constants.mbanner= SharedPref.getInstance(mContext).getBooleanPref("mban",false);
                        Constants.mnative=SharedPref.getInstance(mContext).getBooleanPref("mnat",false);
                        Constants.mappopen=SharedPref.getInstance(mContext).getBooleanPref("appopen",false);



                    }
                });
    }


}
