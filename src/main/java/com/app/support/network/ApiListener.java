/*
 * Receives the raw response body and the type of the request.
 */
package com.app.support.network;

/**
 * Receives the answer of an ApiClient call.
 */
public interface ApiListener {
    void onApiResponse(String response, ApiRequestType type);
}
