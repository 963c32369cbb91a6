package com.bytedance.sdk.openadsdk.h.e;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.g.c.b.e.m_2;
import d.g.c.b.e.q_2;

/**
 * Carries only method and URL: parsing and delivery do nothing, and compareTo returns 0, so all
 * requests rank equal.
 */
public class e_2 extends d.g.c.b.e.c_2 {
    public e_2(int method, String url) {
        this(method, url, null);
    }

    public e_2(int method, String url, @Nullable q_2.a_2 listener) {
        super(method, url, listener);
    }

    @Override // d.g.c.b.e.c_2
    public q_2 a(m_2 response) {
        return null;
    }

    @Override // d.g.c.b.e.c_2
    public void a(q_2 result) {
    }

    @Override // java.lang.Comparable
    public int compareTo(@NonNull Object obj) {
        return 0;
    }
}
