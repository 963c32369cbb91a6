package com.bytedance.sdk.openadsdk.h.e;

import com.bytedance.sdk.openadsdk.h.i_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class g_2 extends a_2 {
    public d.g.c.b.e.b_2 c;

    public g_2(d.g.c.b.e.b_2 networkResponse, f_2 request) {
        this.c = networkResponse;
        this.a = new ArrayList<>();
        // Null header entries are skipped, so this list can be shorter than the response's header
        // list.
        for (int i = 0; i < this.c.c().size(); i++) {
            d.g.c.b.e.a_2 header = (d.g.c.b.e.a_2) this.c.c().get(i);
            if (header != null) {
                this.a.add(new i_2.b_2(header.a(), header.b()));
            }
        }
        this.b = request;
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public int a() {
        return this.c.d();
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public boolean b() {
        // Any 2xx status counts as success: 204 passes, 304 does not.
        return this.c.d() >= 200 && this.c.d() < 300;
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public List<i_2.b_2> c() {
        return this.a;
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public InputStream d() {
        return this.c.a();
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public String f() {
        return a(this.c.d());
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public String a(String name, String defaultValue) {
        // Returns defaultValue when no header matches name.
        if (a(name) != null) {
            return a(name).b;
        }
        return defaultValue;
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.a_2
    public String e() {
        // Fixed value, never read from the response.
        return "http/1.1";
    }
}
