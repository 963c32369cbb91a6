// Stand-in for the EasyPay library's WeChat pay info (obfuscated d.g0.c.b.c_2), written from its callers:
// appid, noncestr, package, partnerid, prepayid, sign, timestamp.
package d.g0.c.b;

public class c_2 {
    public String appId, nonceStr, packageValue, partnerId, prepayId, sign, timestamp;

    public void a(String appId) {
        this.appId = appId;
    }

    public void b(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void c(String packageValue) {
        this.packageValue = packageValue;
    }

    public void d(String partnerId) {
        this.partnerId = partnerId;
    }

    public void e(String prepayId) {
        this.prepayId = prepayId;
    }

    public void f(String sign) {
        this.sign = sign;
    }

    public void g(String timestamp) {
        this.timestamp = timestamp;
    }
}
