/*
 * Gson reads each catalog entry's app_name key into appName.
 */
package com.eldemex.socialmedia.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the market catalog.
 */
public class InterAdsModel {
    @SerializedName("app_name")
    public String appName;
}
