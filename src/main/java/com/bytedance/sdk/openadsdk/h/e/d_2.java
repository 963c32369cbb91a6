package com.bytedance.sdk.openadsdk.h.e;

import d.g.c.b.e.h_2;
import d.g.c.b.e.k_2;

import java.io.IOException;

public class d_2 implements b_2 {
    public d.g.c.b.h.a_2 a;

    /**
     * Falls back to a new k_2 when e_2.a() gives null, so field a is never null after
     * construction.
     */
    public d_2() {
        this.a = com.bytedance.sdk.openadsdk.g.e_2.a();
        if (this.a == null) {
            this.a = new k_2();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.h.e.b_2
    public a_2 a(f_2 request) throws IOException, d.g.c.b.g.a_2 {
        d.g.c.b.e.b_2 response;
        d.g.c.b.e.c_2 networkRequest = new e_2(request.a, request.b);
        // -1 leaves the default retry policy in place; any other value is narrowed to int.
        if (request.c != -1) {
            networkRequest.setRetryPolicy(new h_2().a((int) request.c));
        }
        response = this.a.a(networkRequest, request.e);
        return new g_2(response, request);
    }
}
