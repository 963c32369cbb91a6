// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package d.g.c.b.e;

import java.io.InputStream;
import java.util.List;

public interface b_2 {
    List<a_2> c();

    int d();

    InputStream a();
}
