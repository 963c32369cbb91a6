/*
 * Holds a download URL and a version string as received; comparing versions means parsing the
 * text, because "1.10" sorts before "1.9" as a string.
 */
package com.zaldavan.mall.model.entity;

public class VersionModel {

    public String android_url;
    public String android_version;

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }
}
