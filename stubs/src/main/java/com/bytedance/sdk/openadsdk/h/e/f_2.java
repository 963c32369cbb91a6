// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package com.bytedance.sdk.openadsdk.h.e;

import java.util.Map;

public class f_2 {
    public int a;
    public String b;
    public long c = -1;
    public Map<String, String> e;
}
