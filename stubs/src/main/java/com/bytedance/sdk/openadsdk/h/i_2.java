// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package com.bytedance.sdk.openadsdk.h;

public class i_2 {

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }
}
