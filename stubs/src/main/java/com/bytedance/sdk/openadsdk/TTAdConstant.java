// Stand-in for the Pangle ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk), not rebuilt; written from its callers.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
