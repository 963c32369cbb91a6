/*
 * Supplies the client IP for WeChat pay requests. It falls back to the loopback address when the
 * lookup gives null or empty text, so the value is never empty.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.network.NetworkUtils;

/**
 * Parameters the client sends with a WeChat pay request.
 */
public class WxUtils {

    /**
     * The device's IP address, sent as spbill_create_ip.
     */
    public static String getClientParam(Context context) {
        String ip = NetworkUtils.getLocalIpAddress();
        return TextUtils.isEmpty(ip) ? "127.0.0.1" : ip;
    }
}
