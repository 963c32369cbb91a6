// Stand-in for the Umeng SDK's MobclickAgent (com.umeng), written from its callers: a no-op.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
