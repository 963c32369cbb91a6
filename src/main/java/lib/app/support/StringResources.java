/*
 * Formats a string resource with the given arguments through the application instance, so callers
 * need no Context.
 */
package lib.app.support;

import com.zaldavan.mall.app.AppApplication;

/**
 * String resources read through the application context.
 */
public class StringResources {

    public static String format(int resId, Object... args) {
        return AppApplication.getInstance().getString(resId, args);
    }
}
