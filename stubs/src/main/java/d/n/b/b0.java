// Stand-in for a back-twice-to-exit helper (obfuscated d.n.b.b0).
package d.n.b;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

public class b0 {

    private final Activity activity;
    private long lastPress;

    public b0(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when called again within 2 s of the previous call; otherwise toasts the hint.
     */
    public boolean a() {
        long now = SystemClock.elapsedRealtime();
        if (lastPress != 0 && now - lastPress <= 2000) {
            lastPress = 0;
            return true;
        }
        lastPress = now;
        Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        return false;
    }
}
