// Stand-in for the Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk), not rebuilt; written from its callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * No-op here; the SDK may request permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
