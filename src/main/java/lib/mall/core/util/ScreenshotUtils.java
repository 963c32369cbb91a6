/*
 * Renders a view into an ARGB_8888 bitmap at its current size and writes it to a file as PNG, in
 * one static call with no shared state.
 */
package lib.mall.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

    /**
     * Draws the view as laid out into a bitmap and writes it to path as PNG.
     */
    public static void saveView(Activity activity, View view, String path) throws IOException {
        // The view must already be measured and laid out, because a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The finally block closes the stream even when compress throws.
            out.close();
        }
    }
}
