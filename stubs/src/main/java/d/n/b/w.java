// Stand-in for an unidentified library initialiser (obfuscated d.n.b.w): its init does nothing here.
package d.n.b;

import android.app.Application;

public class w {

    private static final w INSTANCE = new w();

    public static w b() {
        return INSTANCE;
    }

    public void a(Application application) {
    }
}
