// Stand-in for the EasyPay library's pay strategy type (obfuscated d.g0.b.c.a_2), written from its
// callers: it only ties a strategy to its pay-info type.
package d.g0.b.c;

public interface a_2<T> {
}
