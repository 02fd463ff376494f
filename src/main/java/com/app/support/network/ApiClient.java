/*
 * Sends a Volley StringRequest to the URL that AppController.serverUrl returns and forwards the
 * body to the ApiListener together with the request type, so one listener can tell its answers
 * apart.
 */
package com.app.support.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldemex.socialmedia.Utilities.AppController;

/**
 * Fetches a URL through the app's request queue and hands the answer to the listener.
 */
public class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * The context's application object must be an AppController, because the request is queued on
     * that object's request queue.
     */
    public void callApi(String url, final ApiListener listener, final ApiRequestType type) {
        StringRequest request = new StringRequest(AppController.serverUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onApiResponse(response, type);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged along with the type; the listener is never called, so a
                // caller waiting on it hears nothing.
                Log.e("ApiClient", type + ": " + error);
            }
        });
        ((AppController) context.getApplicationContext()).getRequestQueue().add(request);
    }
}
