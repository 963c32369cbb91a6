/*
 * Every toast uses the application instance as its context, whichever screen calls it.
 */
package app.util;

import android.widget.Toast;

import com.zaldavan.mall.app.AppApplication;

/**
 * Short toasts on the application context, so they outlive the screen that shows them.
 */
public class ToastUtils {

    public static void showAppToast(String message) {
        Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
