/*
 * Application object that the screens reach through the static instance field. onCreate stores it,
 * starts the connectivity checker and both ad SDKs, and getRequestQueue hands out one shared
 * Volley queue; getInstance returns null until onCreate has run.
 */
package com.eldemex.socialmedia.Utilities;

import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.facebook.ads.AudienceNetworkAds;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();
    public RequestQueue requestQueue;

    public static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install lets classes from secondary dex files load on devices without native
        // multidex support.
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    /**
     * The setting "socialmedia.server" (a base URL such as http://127.0.0.1:8080) sends the
     * app's server calls to that server under the same path; unset, url is used as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("socialmedia.server");
        return server == null ? url : server + Uri.parse(url).getPath();
    }

    public RequestQueue getRequestQueue() {
        // Built lazily on the first call with the application context, then the same queue is
        // returned for the life of the process.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Runs here, ahead of the InternetAvailabilityChecker.getInstance calls that the screens
        // make in their own onCreate.
        InternetAvailabilityChecker.init(this);

        AudienceNetworkAds.initialize(this);

        // The completion callback is empty, so nothing waits on ad SDK startup.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
}
