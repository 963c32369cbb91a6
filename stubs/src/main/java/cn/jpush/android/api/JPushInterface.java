// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android), written from its callers: no-ops.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Does nothing here; the JPush SDK starts push here.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
