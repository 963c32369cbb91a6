// Stand-in for the GDT (Tencent) ad SDK's GlobalSetting (com.qq.e), written from its callers: a no-op.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setEnableMediationTool(boolean enable) {
    }
}
