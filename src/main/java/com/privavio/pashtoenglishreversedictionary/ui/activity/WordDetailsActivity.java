/*
 * Shows one dictionary entry whose id, word and meaning arrive as intent extras, reads the meaning
 * aloud with text-to-speech, and toggles the entry's favourite state through the mDBHelper it
 * inherits. onCreate opens the database, binds the views and calls setViews, which wires the click
 * listeners, sets the favourite icon from the stored rows and records the word in history if it is
 * not there yet. The speech engine starts asynchronously and reports back through onInit. The
 * database is closed when leaving through the back icon, through the back button, and again in
 * onDestroy.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.datamodel.FavWordsModel;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WordDetailsActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    /**
     * Tag for the log line written when the speech engine is shut down.
     */
    public static final String TAG = "WordDetailsActivity";

    /*----------------------------------------------
     * Bind XML Variable using  ButterKnife
     *  -----------------------------------------------*/

    @BindView(R.id.txt_word)
    AppCompatTextView mtxtWord;

    @BindView(R.id.txt_words_meaning)
    AppCompatTextView mtxtWordMean;

    @BindView(R.id.img_sound)
    AppCompatImageView mimgSound;

    @BindView(R.id.img_favourite)
    AppCompatImageView mimgFavourite;

    @BindView(R.id.img_back)
    AppCompatImageView mimgBack;

    /*----------------------------------------------
    * Normal Variable
    * -----------------------------------------------*/


    private ArrayList<HashMap> mWordDetails = new ArrayList<HashMap>();

    /**
     * Entry id from the "word_id" extra, 0 when that extra is absent; passed as a string to every
     * favourite and history call.
     */
    int wordID;

    /**
     * Word and meaning from the intent extras; null if the launcher did not supply them.
     */
    String stWord,stMeaning;

    /**
     * Created in setViews and released in onDestroy.
     */
    private TextToSpeech tts;

    private Animation blink;

    Activity activity;
    /**
     * Found in onCreate; the banner helper and loadBannerAd place their ad views inside it.
     */
    LinearLayout bannerContainer;
    AdView adView;
    public ExpnadableBanner expnadableBanner;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the bound views
        // in it.
        setContentView(R.layout.activity_word_detail);
        ButterKnife.bind(this);


        activity = this;
        // Opened before setViews, which queries the favourite and history tables.
        mDBHelper.openDB();

        changeStatusbarColor();


        setViews();


        bannerContainer = findViewById(R.id.bannerContainer);
        // The container must be looked up first, since the banner helper is handed it at
        // construction.
        expnadableBanner = new ExpnadableBanner(bannerContainer,activity);
        if(Constants.mbanner)
            expnadableBanner.loadBannerAd();


    }
    /*----------------------------------------------
     *
     * Operation To be Done In This Activity
     *
     * -----------------------------------------------*/
    private void setViews() {


        // Falls back to 0 when the extra is missing.
        wordID =  getIntent().getIntExtra("word_id",0);
        stWord = getIntent().getStringExtra("word");
        stMeaning = getIntent().getStringExtra("meaning");

        // The engine initialises in the background and calls onInit on this activity once it is
        // ready or has failed.
        tts =  new TextToSpeech(this, this);
        blink = AnimationUtils.loadAnimation(this, R.anim.blink);


        mtxtWord.setText(stWord);
        mtxtWordMean.setText(stMeaning);



        mimgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
                mDBHelper.close();

            }
        });


        mimgSound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mimgSound.startAnimation(blink);
                if (v == mimgSound) {
                    speakOut();
                }
            }
        });


        mimgFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // No stored row means the word is not a favourite, so it is added; a first row
                    // carrying this id means it is removed. If the first row has another id, the
                    // tap does nothing.
                    List<FavWordsModel> Search = mDBHelper.getFavRow(String.valueOf(wordID));

                    if(Search.size()==0){
                        AddtoFav();
                    }else if(Search.get(0).getWord_id() == wordID){
                        RemoveFav();
                    }

                } catch (Exception e) {
                    // A database error is only logged, so the icon keeps its current state.
                    e.printStackTrace();
                }
            }
        });


       // Sets the starting icon by the same rule as the favourite click handler.
       FirstFav();
        try {

            // The history row is written only when isInHistory returns false for this id; a
            // database error is logged and the screen still opens.
            if(!mDBHelper.isInHistory(wordID))
                mDBHelper.AddtoHistory(String.valueOf(wordID), stWord, stMeaning);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void speakOut() {

        // Reads the meaning as displayed, not the headword; QUEUE_FLUSH cuts off any utterance
        // still playing.
        String text = mtxtWordMean.getText().toString();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(-1f);
    }

    /**
     * The toast and the filled icon follow the insert, so they are skipped if the insert throws.
     */
    public void AddtoFav() {
        try {
            mDBHelper.AddtoFavorite(String.valueOf(wordID), stWord, stMeaning);
            Toast.makeText(getApplicationContext(), getString(R.string.add_favorite_msg), Toast.LENGTH_SHORT).show();
            mimgFavourite.setImageResource(R.drawable.ic_favorite_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outline icon is set only after the row is removed without an exception.
     */
    public void RemoveFav() {
        try {
            mDBHelper.RemoveFav(String.valueOf(wordID));
            Toast.makeText(getApplicationContext(), getString(R.string.remove_favorite_msg), Toast.LENGTH_SHORT).show();
            mimgFavourite.setImageResource(R.drawable.ic_favorite_border_black_24dp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Leaves the icon as the layout drew it when the first row belongs to another id or the query
     * throws.
     */
    public void FirstFav() {
        try {
            List<FavWordsModel> Search = mDBHelper.getFavRow(String.valueOf(wordID));

            if(Search.size()==0){
                mimgFavourite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            }else if(Search.get(0).getWord_id() == wordID){
                mimgFavourite.setImageResource(R.drawable.ic_favorite_black_24dp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // The engine is switched to US English; if that voice data is missing or unsupported,
            // the sound button is not enabled here.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");

            } else {
                mimgSound.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before setViews created the engine; stop halts speech
        // and shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d(TAG, "TTS Destroyed");
        }

        mDBHelper.close();

    }



    @Override
    public void onBackPressed() {

        // Finishes without calling super, then closes the database.
        finish();
        mDBHelper.close();

    }



    /**
     * Builds an adaptive banner, adds it to the container and then loads it; the "collapsible"
     * extra set to "bottom" asks AdMob for a banner that collapses toward the bottom edge.
     */
    private void loadBannerAd(){

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        bannerContainer.addView(adView);
        adView.loadAd(adRequest);

    }




    /**
     * Uses the container width in pixels, or the window width on Android 11 and later when the
     * container has not been laid out yet (width 0), and converts it to dp for the adaptive size.
     * For example, 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize(){
        int adWidth;
        WindowMetrics windowMetrics = null;
        Rect bounds = null;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        float widthPixels = bannerContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = bounds.width();
        }

        float density = getResources().getDisplayMetrics().density;
        adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
