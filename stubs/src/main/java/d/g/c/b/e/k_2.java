// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package d.g.c.b.e;

import java.io.IOException;
import java.util.Map;

public class k_2 implements d.g.c.b.h.a_2 {

    @Override
    public b_2 a(c_2 request, Map<String, String> headers) throws IOException {
        throw new IOException("no network stack in this build");
    }
}
