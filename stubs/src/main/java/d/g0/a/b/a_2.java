// Stand-in for the EasyPay library's Alipay strategy (obfuscated d.g0.a.b.a_2), written from its callers.
package d.g0.a.b;

public class a_2 implements d.g0.b.c.a_2<c_2> {
}
