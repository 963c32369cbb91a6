/*
 * Holds the fields a WeChat pay request needs, all as strings exactly as returned, including
 * timestamp.
 */
package com.zaldavan.mall.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters from api/pay/wx_pay. The JSON key "package" is a Java keyword, so it is
 * held in packageValue.
 */
public class WXEntity {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    /**
     * Gson reads and writes this field under the JSON name "package"; the Java field can be
     * renamed freely, but the annotation value cannot change.
     */
    @SerializedName("package")
    public String packageValue;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageValue() {
        return packageValue;
    }
}
