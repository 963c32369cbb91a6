// Stand-in for a screen helper (obfuscated d.n.b.a0).
package d.n.b;

import android.app.Activity;

public class a0 {

    /** Screen width, px. */
    public static int f(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
