package com.bytedance.sdk.openadsdk.h.e;

import java.io.IOException;

public interface b_2 {
    /**
     * Takes one request and returns its response, or throws when the call fails.
     */
    a_2 a(f_2 request) throws IOException, d.g.c.b.g.a_2;
}
