// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package com.bytedance.sdk.openadsdk.h.e;

import com.bytedance.sdk.openadsdk.h.i_2;

import java.io.InputStream;
import java.util.List;

public abstract class a_2 {
    public List<i_2.b_2> a;
    public f_2 b;

    public abstract int a();

    public abstract boolean b();

    public abstract List<i_2.b_2> c();

    public abstract InputStream d();

    public abstract String e();

    public abstract String f();

    public abstract String a(String name, String defaultValue);

    public i_2.b_2 a(String name) {
        for (i_2.b_2 header : a) {
            if (header.a.equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    public String a(int code) {
        return String.valueOf(code);
    }
}
