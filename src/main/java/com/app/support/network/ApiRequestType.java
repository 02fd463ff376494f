/*
 * Tags a request so that onApiResponse knows which answer arrived.
 */
package com.app.support.network;

/**
 * What an ApiClient call fetches.
 */
public enum ApiRequestType {
    GET_APP
}
