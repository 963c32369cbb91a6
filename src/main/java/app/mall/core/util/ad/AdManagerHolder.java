package app.mall.core.util.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * The one Pangle ad manager of the app.
 */
public class AdManagerHolder {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager get() {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
