/*
 * App catalog screen: onCreate clears AdConfig.appList and requests a JSON list through ApiClient,
 * and onApiResponse parses the answer into InterAdsModel entries, appends them to that list and
 * shows it both in a vertical RecyclerView and in an auto-scrolling pager through one adapter. A
 * native ad is placed in the ad containers and the back image closes the screen. A connectivity
 * listener, added in onCreate and removed in onDestroy, shows a non-cancelable no-internet dialog
 * while offline.
 */
package com.eldemex.socialmedia.market;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.support.config.AdConfig;
import com.app.support.market.MarketCancelClickListener;
import com.app.support.market.MarketRetryClickListener;
import app.ads.nativeads2.NativeAdLoader;
import com.app.support.network.ApiClient;
import com.app.support.network.ApiListener;
import com.app.support.network.ApiRequestType;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import com.eldemex.socialmedia.Models.InterAdsModel;
import com.eldemex.socialmedia.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Market screen. It passes itself as the listener to appListLoader and receives
 * onInternetConnectivityChanged calls from the helper registered below.
 */
public class MarketActivity extends AppCompatActivity implements ApiListener, InternetConnectivityListener {

    /**
     * Replaced in onApiResponse by AdConfig.appList itself, so both names then point to one list.
     */
    public ArrayList<InterAdsModel> apps = new ArrayList<InterAdsModel>();
    public AutoScrollViewPager viewPager;
    public RecyclerView recyclerView;
    public InternetAvailabilityChecker connectivityHelper;
    public Dialog noInternetDialog;
    public ViewGroup adViewFads;
    public LinearLayout adViewGads;
    public ApiClient appListLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdConfig.initActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);

        appListLoader = new ApiClient(this);
        viewPager =  findViewById(R.id.viewpager);
        recyclerView =  findViewById(R.id.recycler_view);

        connectivityHelper = InternetAvailabilityChecker.getInstance();
        // Every listener added here is removed in onDestroy. Keep the two calls paired.
        connectivityHelper.addInternetConnectivityListener(this); //attach it to the listner/

        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Back and outside taps do not close this dialog. Only its buttons or a true call to
        // onInternetConnectivityChanged close it.
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams lp = noInternetDialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(lp);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_cancel = noInternetDialog.findViewById(R.id.btn_cancel);
        Button btn_retry = noInternetDialog.findViewById(R.id.btn_retry);
        btn_cancel.setOnClickListener(new MarketCancelClickListener(this));
        btn_retry.setOnClickListener(new MarketRetryClickListener(this));

        adViewFads = findViewById(R.id.adView_fads);
        adViewGads = findViewById(R.id.adView_gads);
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.showInnerNative(adViewFads, adViewGads);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                finish();
            }

        });

        // Reset before each request because onApiResponse appends; without it a second visit would
        // show the earlier catalog plus the new one.
        AdConfig.appList = new ArrayList<>();
        // The response arrives in onApiResponse tagged GET_APP.
        appListLoader.callApi("https://catalog.example/list_api/get_list.json", MarketActivity.this, ApiRequestType.GET_APP);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } else {
            // A false event is checked again with AdConfig.isNetworkAvailable before the dialog
            // appears.
            if (!AdConfig.isNetworkAvailable(this)) {
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        connectivityHelper.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }

    /**
     * The catalog (GET_APP) fills AdConfig.appList, shown in the list and the auto-scrolling
     * pager; an answer that is not a list of apps shows none.
     */
    @Override
    public void onApiResponse(String response, ApiRequestType type) {
        try {
            // Gson maps a JSON array straight to InterAdsModel[]; for example "[]" adds nothing,
            // while an object such as "{}" throws JsonSyntaxException, which is caught and leaves
            // the list as it was. The null check covers Gson returning no value at all.
            InterAdsModel[] catalog = new Gson().fromJson(response, InterAdsModel[].class);
            if (catalog != null) {
                AdConfig.appList.addAll(Arrays.asList(catalog));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The type argument is never read, so every response is handled as the catalog. apps
        // becomes the same object as AdConfig.appList, not a copy.
        apps = AdConfig.appList;
        // A new adapter is built on each response and shared by the list and, through pages(), by
        // the pager, after which automatic scrolling starts.
        MarketAppsAdapter adapter = new MarketAppsAdapter(apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        viewPager.setAdapter(adapter.pages());
        viewPager.startAutoScroll();
    }

}
