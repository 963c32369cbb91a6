// Stand-in for an app-info helper (obfuscated d.n.b.f_2): version code and name from the
// PackageManager.
package d.n.b;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.easytools.tools.Utils;

public class f_2 {

    private static Context context;

    public static void a(Activity activity) {
        context = activity.getApplicationContext();
    }

    public static int k() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String l() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        Context c = context != null ? context : Utils.getApp();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
