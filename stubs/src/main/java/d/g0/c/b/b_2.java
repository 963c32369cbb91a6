// Stand-in for the EasyPay library's WeChat pay strategy (obfuscated d.g0.c.b.b_2), written from its callers.
package d.g0.c.b;

public class b_2 implements d.g0.b.c.a_2<c_2> {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 c() {
        return INSTANCE;
    }
}
