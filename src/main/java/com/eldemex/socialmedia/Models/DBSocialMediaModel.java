/*
 * Filled by MainActivity.loadCategories from the JSON keys id, name, link and priority; getLinkurl
 * supplies WebViewActivity's url.
 */
package com.eldemex.socialmedia.Models;

/**
 * One stored site: a row of the category JSON, with the visits counted for the "Browsing
 * History" order.
 */
public class DBSocialMediaModel {
    public String appid;
    public String name;
    public String linkurl;
    public int priority;

    public String getAppid() {
        return appid;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
