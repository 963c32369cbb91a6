// Stand-in for a string-resource helper (obfuscated d.n.b.j1): formatted strings from the app context.
package d.n.b;

import com.easytools.tools.Utils;

public class j1 {

    public static String a(int resId, Object... args) {
        return Utils.getApp().getString(resId, args);
    }
}
