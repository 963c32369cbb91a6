// Stand-in for a status-bar helper (obfuscated d.n.b.j_2).
package d.n.b;

import android.content.Context;
import android.content.res.Resources;

public class j_2 {

    /** Status-bar height, px (0 if the system does not define it). */
    public static int a(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
