// Stand-in for the EasyPay library's pay callback (obfuscated d.g0.b.d.a_2), written from its callers.
package d.g0.b.d;

public interface a_2 {
    /** Paid. */
    void a();

    /** Failed. */
    void a(int errCode, String errMsg);

    void cancel();
}
