// Stand-in for part of the Pangle ad SDK's internal network layer (obfuscated name kept), compile-only
// support for the repo files under com/bytedance/sdk/openadsdk/h/e; written from those files.
package d.g.c.b.e;

@SuppressWarnings("rawtypes")
public abstract class c_2 implements Comparable {
    public c_2(int method, String url, q_2.a_2 errorListener) {
    }

    public void setRetryPolicy(h_2 policy) {
    }

    public abstract q_2 a(m_2 response);

    public abstract void a(q_2 result);
}
