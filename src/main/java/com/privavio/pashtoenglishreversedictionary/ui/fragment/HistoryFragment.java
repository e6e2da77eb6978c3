/*
 * Shows a history list read from the local database in a single-column RecyclerView through
 * HistoryWordsAdapter, and lets the user clear it. onCreateView inflates the layout, hides the
 * activity toolbar, binds the views, starts the expandable banner when Constants.mbanner is set
 * and opens the database; onActivityCreated then reads the records, closes the connection and
 * calls setViews, so the open must come first. The delete button reopens the connection before a
 * confirmation dialog that clears both the table and the in-memory list, and the back arrow swaps
 * HomeFragment into flContent. onDestroyView closes the banner under the same flag that started
 * it.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.adapter.HistoryWordsAdapter;
import com.privavio.pashtoenglishreversedictionary.datamodel.FavWordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.Constants;
import com.privavio.pashtoenglishreversedictionary.ui.activity.ExpnadableBanner;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    public static final String TAG = "HistoryFragment";
    @BindView(R.id.fab_delete)
    ImageView mfabDelete;
    @BindView(R.id.img_back)
    AppCompatImageView mimgBack;
    /**
     * Holds the loaded rows and is the same list instance handed to the adapter, so delete clears
     * it in place before attaching a new adapter; it starts empty, which is what remains if
     * loading fails.
     */
    private ArrayList<FavWordsModel> _arrFavWordsList = new ArrayList<>();
    private DataBaseHelper mDBHelper;
    @BindView(R.id.recycler_view_words_lists)
    RecyclerView mRecyclerViewWordsList;
    @BindView(R.id.rl_parent)
    RelativeLayout mrlParentLayout;
    @BindView(R.id.layout_header)
    RelativeLayout mlayoutHeader;
    private HistoryWordsAdapter mHistoryWordsAdapter;
    private SharedPrefsUtils mSharedPrefsUtils;
    private TextView tvNotFound;
    AdView adView;
    LinearLayout bannerContainer;
    /**
     * Static, so each new HistoryFragment overwrites the instance left by the previous one, and
     * onDestroyView closes whichever instance was stored last.
     */
    public  static ExpnadableBanner expnadableBanner;

    public HistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history, container, false);
        // Hides the activity-wide toolbar; nothing in this class makes it visible again.
        MainActivity.toolbar.setVisibility(View.GONE);
        // Must run before setViews or any listener touches the @BindView fields, which are null
        // until bound.
        ButterKnife.bind(this, v);
        bannerContainer = v.findViewById(R.id.bannerContainer);
        expnadableBanner =  new ExpnadableBanner(bannerContainer,getActivity());
        if (Constants.mbanner) {
            expnadableBanner.loadBannerAd();
        }
        tvNotFound = v.findViewById(R.id.tvNotFound);
        mSharedPrefsUtils = new SharedPrefsUtils(getActivity());
        mDBHelper = new DataBaseHelper(getActivity());
        // This connection stays open only until onActivityCreated reads the history and closes it
        // in its finally block.
        mDBHelper.openDataBase();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // If the query throws, the list keeps its empty initial value and setViews shows the
            // empty state.
            _arrFavWordsList = mDBHelper.getHistoryData();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes whether or not the read succeeded, which is why the delete button has to call
            // openDB before the dialog.
            mDBHelper.close();
        }

        setViews();
    }

    private void setViews() {
        mRecyclerViewWordsList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewWordsList.setHasFixedSize(true);
        // A span count of 1 makes the grid a plain one-column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerViewWordsList.setLayoutManager(layoutManager);
        mHistoryWordsAdapter = new HistoryWordsAdapter(getActivity(), _arrFavWordsList);
        mRecyclerViewWordsList.setAdapter(mHistoryWordsAdapter);

        // Only the empty case changes visibility; with one or more rows the delete button and the
        // not-found text keep their layout defaults.
        if (_arrFavWordsList.size() == 0) {
            mfabDelete.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }

        mfabDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the connection closed after loading; the dialog closes it again however it
                // is left.
                mDBHelper.openDB();
                DeleteHistoryDialog();
            }
        });

        mimgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment mHomeFragment = new HomeFragment();
                replaceFragment(mHomeFragment);
            }

        });
    }

    protected void DeleteHistoryDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("Are you sure to delete history?");
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                try {
                    mDBHelper.deleteHistoryRecords();
                    // The table is emptied before the list, so an exception from
                    // deleteHistoryRecords leaves the displayed rows untouched.
                    _arrFavWordsList.clear();
                    mHistoryWordsAdapter = new HistoryWordsAdapter(getActivity(), _arrFavWordsList);
                    mRecyclerViewWordsList.setAdapter(mHistoryWordsAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the connection reopened by the delete button even when the delete
                    // throws.
                    mDBHelper.close();
                }
            }
        });
        // Together with the finally block above and the cancel listener below, every way out of
        // the dialog closes the connection: OK, Cancel, or back and outside taps.
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                mDBHelper.close();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface dialog) {
                mDBHelper.close();
            }
        });
        dialog.show();
    }

    /**
     * Shows a titled message whose OK button cancels the dialog; the built dialog is not returned
     * to the caller.
     */
    public Dialog showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("History");
        builder.setMessage(message);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.show();
        return null;
    }

    /**
     * Replaces whatever is in flContent without adding to the back stack; failures, including a
     * null getActivity when detached, are printed and swallowed.
     */
    private void replaceFragment(Fragment mFragment) {
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flContent, mFragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a collapsible banner anchored at the bottom via the AdMob network extras, sizes it
     * with getAdSize, adds it to bannerContainer and only then requests the ad.
     */
    private void loadBannerAd() {

        adView = new AdView(getActivity());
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
     * Derives the ad width in dp from the container width in pixels, falling back to the window
     * bounds when the container has not been laid out yet (width 0); for example 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // Determine the screen width (less decorations) to use for the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = bounds.width();
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        // Asks for an anchored adaptive banner height that matches this width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    @Override
    public void onDestroyView() {
        // Uses the same flag as onCreateView, so the banner is closed only when it was loaded.
        if (Constants.mbanner) {
            expnadableBanner.closeBannerAd();
        }
        super.onDestroyView();
    }
}
