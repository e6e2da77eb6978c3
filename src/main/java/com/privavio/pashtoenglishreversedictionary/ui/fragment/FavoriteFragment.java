/*
 * Lists the saved favourite words from the database, with a button that deletes them all after
 * confirmation and a back button that swaps in the home fragment. onCreateView inflates and binds
 * the layout, starts a collapsible banner when Constants.mbanner is set, hides the main toolbar
 * and opens the database; onActivityCreated wires the delete button. Each onResume reloads the
 * favourites, closes the database and rebuilds the list through setViews. The delete button
 * reopens the database before showing its dialog, and both dialog buttons close it again. The
 * banner lives in a static field and is closed in onDestroyView under the same flag that started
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privavio.pashtoenglishreversedictionary.CustomWidget.CustomLatoRTextView;
import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;
import com.privavio.pashtoenglishreversedictionary.Utils.SharedPrefsUtils;
import com.privavio.pashtoenglishreversedictionary.adapter.FavWordsAdapter;
import com.privavio.pashtoenglishreversedictionary.datamodel.FavWordsModel;
import com.privavio.pashtoenglishreversedictionary.ui.activity.Constants;
import com.privavio.pashtoenglishreversedictionary.ui.activity.ExpnadableBanner;
import com.privavio.pashtoenglishreversedictionary.ui.activity.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

	@BindView(R.id.recycler_view_words_lists)
	RecyclerView mRecyclerViewWordsList;

	@BindView(R.id.img_back)
	AppCompatImageView mimgBack;

	@BindView(R.id.rl_parent)
	RelativeLayout mrlParentLayout;

	@BindView(R.id.layout_header)
	RelativeLayout mlayoutHeader;

	@BindView(R.id.fab_delete)
	ImageView mfabDelete;

	private DataBaseHelper mDBHelper;
	private FavWordsAdapter mFavWordsAdapter;
	private ArrayList<FavWordsModel> _arrFavWordsList = new ArrayList<>();
	public static final String TAG = "FavoriteFragment";
	private SharedPrefsUtils mSharedPrefsUtils;
	/**
	 * Static, so each new view overwrites it and onDestroyView closes whichever banner the field
	 * holds at that moment.
	 */
	public static ExpnadableBanner expnadableBanner;
	LinearLayout bannerContainer;
	AdView adView;
	CustomLatoRTextView textView;
	private TextView tvNotFound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_history, container, false);
		// Binds the annotated fields to views under this fragment's inflated root rather than the
		// activity window.
		ButterKnife.bind(this, view);

		bannerContainer = view.findViewById(R.id.bannerContainer);
		expnadableBanner = new ExpnadableBanner(bannerContainer, getActivity());

		// The same flag guards closeBannerAd in onDestroyView, so a banner is only closed if one
		// was started.
		if (Constants.mbanner)
			expnadableBanner.loadBannerAd();
		textView = view.findViewById(R.id.title);
		tvNotFound = view.findViewById(R.id.tvNotFound);

		textView.setText("Favourite");
		// The toolbar is a static field on MainActivity; it is hidden here and again in
		// onActivityCreated.
		MainActivity.toolbar.setVisibility(View.GONE);

		mSharedPrefsUtils = new SharedPrefsUtils(getActivity());
		mDBHelper = new DataBaseHelper(getActivity());
		mDBHelper.openDataBase();
		mimgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HomeFragment mHomeFragment = new HomeFragment();
				// Back does not pop the back stack; it replaces this fragment with a new
				// HomeFragment in flContent.
				replaceFragment(mHomeFragment);

			}
		});

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MainActivity.toolbar.setVisibility(View.GONE);

		mfabDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opened before the dialog because both the OK and Cancel handlers close the
				// database.
				mDBHelper.openDB();
				DeleteFavouriteDialog();
			}
		});
	}

	private void setViews() {
		mRecyclerViewWordsList.setItemAnimator(new DefaultItemAnimator());
		mRecyclerViewWordsList.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
		mRecyclerViewWordsList.setLayoutManager(mLayoutManager);

		// A new adapter on every call, so each resume shows the list just read in onResume.
		mFavWordsAdapter = new FavWordsAdapter(getActivity(), _arrFavWordsList);
		mRecyclerViewWordsList.setAdapter(mFavWordsAdapter);

		// With no favourites there is nothing to delete, so the button is hidden and the
		// empty-state text shown instead.
		if (_arrFavWordsList.size() == 0) {
			mfabDelete.setVisibility(View.GONE);
			tvNotFound.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Replaces the list field; if the query throws, the previous list (empty on the first
			// load) stays in place.
			_arrFavWordsList = mDBHelper.getFavData();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs even when the query fails, so the database is always closed and the list is
			// always rebuilt.
			mDBHelper.close();
			setViews();
		}
	}

	public Dialog showAlertDialog(String alertMsg) {

		// Builds a titled message dialog whose single OK button cancels it.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle("Favourite Words");
		alertDialog.setMessage(alertMsg);
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		alertDialog.show();
		return null;
	}

	protected void DeleteFavouriteDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setMessage("Are you sure to delete Favourite records?");

		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					// Removes every favourite row, not just the visible ones.
					mDBHelper.deleteFavouriteRecords();
					// Clears the list and attaches a fresh adapter so the screen empties at once,
					// then hides the delete button and shows the not-found text.
					_arrFavWordsList.clear();
					mFavWordsAdapter = new FavWordsAdapter(getActivity(), _arrFavWordsList);
					mRecyclerViewWordsList.setAdapter(mFavWordsAdapter);
					mfabDelete.setVisibility(View.GONE);
					tvNotFound.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					// Closes the database opened by the delete button whether or not the deletion
					// succeeded.
					mDBHelper.close();
				}
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
				mDBHelper.close();
				// Cancel also closes the database, so opening it on the delete click never leaves
				// it open.
				dialog.dismiss();
			}
		});

		alert.show();
	}

	private void replaceFragment(Fragment fragment) {
		try {
			// If the fragment is detached, getActivity() is null; the resulting exception, like
			// one from committing after state is saved, is caught and logged.
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.flContent, fragment);
			fragmentTransaction.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Builds an AdView sized for the container, asks AdMob for a collapsible banner anchored at
	 * the bottom, and adds it to bannerContainer before loading.
	 */
	private void loadBannerAd() {
		adView = new AdView(getActivity());
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		Bundle extras = new Bundle();
		extras.putString("collapsible", "bottom");

		AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

		bannerContainer.addView(adView);
		adView.loadAd(adRequest);
	}

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.

		WindowMetrics metrics = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			metrics = getActivity().getWindowManager().getCurrentWindowMetrics();
		}
		Rect bounds = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			bounds = metrics.getBounds();
		}
		// Prefers the container's laid-out width; it is 0 before layout, and then the window
		// bounds width is used.
		float adWidthPixels = bannerContainer.getWidth();

		if (adWidthPixels == 0) {
			adWidthPixels = bounds.width();
		}

		float density = getResources().getDisplayMetrics().density;
		// Converts pixels to density-independent units, which the adaptive size API expects; for
		// example 1080 px at density 2.625 gives 411.
		int adWidth = (int) (adWidthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
	}

	@Override
	public void onDestroyView() {
		// Closes the banner before the view hierarchy is torn down.
		if (Constants.mbanner)
			expnadableBanner.closeBannerAd();

		super.onDestroyView();
	}

}
