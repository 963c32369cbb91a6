// Stand-in for the EasyPay library's Alipay pay info (obfuscated d.g0.a.b.c_2), written from its callers.
package d.g0.a.b;

public class c_2 {
    public String orderInfo;

    public void a(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
