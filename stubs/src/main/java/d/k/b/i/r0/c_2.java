// Stand-in for an unidentified library initialiser (obfuscated d.k.b.i.r0.c_2): does nothing here.
package d.k.b.i.r0;

import android.app.Application;

public class c_2 {

    public static void c(Application application) {
    }
}
