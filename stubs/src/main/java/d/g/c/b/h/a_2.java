// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package d.g.c.b.h;

import d.g.c.b.e.b_2;
import d.g.c.b.e.c_2;

import java.io.IOException;
import java.util.Map;

public interface a_2 {
    b_2 a(c_2 request, Map<String, String> headers) throws IOException, d.g.c.b.g.a_2;
}
