// Stand-in for the EasyPay library's pay entry (obfuscated d.g0.b.b_2), written from its callers.
// A billing stand-in: no payment is ever made, so every call answers unpaid through the fail
// callback. Only a test may make the next call succeed, with setNextResultForTest(true).
package d.g0.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private static boolean nextPaid;

    /** Test hook: the next pay call reports success when paid is true; it applies once, then resets. */
    public static void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /**
     * Ignores strategy, activity and info and starts no payment, unlike EasyPay, which pays
     * through the strategy.
     */
    public static <T> void a(d.g0.b.c.a_2<T> strategy, Activity activity, T info, final d.g0.b.d.a_2 callback) {
        final boolean paid = nextPaid;
        nextPaid = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.a();
                } else {
                    callback.a(-1, "支付未完成");
                }
            }
        });
    }
}
