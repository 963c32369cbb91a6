// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package com.bytedance.sdk.openadsdk.g;

public class e_2 {

    /** No shared network stack is configured, so callers fall back to their own. */
    public static d.g.c.b.h.a_2 a() {
        return null;
    }
}
