// Stand-in for the Pangle ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk), not rebuilt; written from its callers.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value);
    }
}
