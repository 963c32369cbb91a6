/*
 * One instance shares a single OkHttpClient and a single main-thread Handler. load tags the view
 * and queues an asynchronous request. The OkHttp callback decodes the body, crops it for avatars,
 * and posts the bitmap to the Handler, which sets it only if the tag still matches.
 */
package lib.core.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image URL into an ImageView: downloaded and decoded off the main thread, set on the
 * main thread. The view's tag holds the URL last asked for, so a recycled list row does not get
 * an older image.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    /**
     * Same as load, cropped to a circle.
     */
    public void loadAvatar(String url, ImageView imageView) {
        load(url, imageView, true);
    }

    private void load(final String url, final ImageView imageView, final boolean circle) {
        // A null or empty URL returns before the tag is touched, so the view keeps both its image
        // and its old tag.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Set before the request starts. A later load on the same view overwrites it, which makes
        // earlier responses fail the check in run().
        imageView.setTag(url);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            // Network failures are dropped, and the view keeps what it had.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } finally {
                    // Closed in finally so the connection is released even if decoding throws.
                    response.close();
                }
                // A failed status, a missing body or undecodable data ends here with no change to
                // the view.
                if (bitmap == null) {
                    return;
                }
                final Bitmap result = circle ? toCircle(bitmap) : bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap toCircle(Bitmap source) {
        // Crops the centre square: a 300x200 source gives size 200, a shader shift of -50, 0, and
        // a circle of radius 100 in a 200x200 output.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
