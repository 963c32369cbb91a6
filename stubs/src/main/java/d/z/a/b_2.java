// Stand-in for LockTableView's display metrics holder (obfuscated d.z.a.b_2).
package d.z.a;

import android.content.Context;

public class b_2 {

    /** Screen width and height in px. */
    public static int a;
    public static int b;
    /** Density and density dpi. */
    public static float c;
    public static int d;
    /** Screen width and height in dp. */
    public static int e;
    public static int f;

    /** px to dp. */
    public static int b(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
