package app.mall.core.util.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * Screen width in dp, the width asked of express ads.
     */
    public static float getExpressWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
