/*
 * Package lookups and naming helpers tied to the running application.
 */
package base.utils.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zaldavan.mall.app.AppApplication;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any package the PackageManager can resolve counts as installed;
            // NameNotFoundException is the only "not installed" signal.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Suffix of the notification channel names and id: the app's package name (empty before the
     * application is created).
     */
    public static String getChannelSuffix() {
        AppApplication app = AppApplication.getInstance();
        return app == null ? "" : app.getPackageName();
    }
}
