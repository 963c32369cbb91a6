/*
 * Wraps BitmapFactory.decodeResource with the caller's resources; it returns null when the
 * resource cannot be decoded as a bitmap.
 */
package lib.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {

    /**
     * Decodes a bitmap resource (mipmap or drawable image).
     */
    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
