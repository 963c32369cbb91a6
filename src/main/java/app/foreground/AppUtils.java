package app.foreground;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class AppUtils {

    /**
     * True when the user has granted this app usage access (Settings > Usage access).
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
