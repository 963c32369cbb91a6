// Stand-in for the RichText library (obfuscated d.l0.c.f_2): renders HTML into a TextView with
// android.text.Html, loading each <img> with OkHttp and fitting it to the TextView width.
package d.l0.c;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.l0.c.k.e_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class f_2 {

    /** Debug logging of image loads. */
    public static boolean j;

    private static Context appContext;
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Image downloads in flight, by the context of their TextView. */
    private static final Map<Object, List<Call>> calls = new HashMap<>();

    public static void a(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Builder c(String html) {
        return new Builder(html);
    }

    /**
     * Cancels the image downloads started for TextViews of this context.
     */
    public static void b(Object tag) {
        List<Call> list;
        synchronized (calls) {
            list = calls.remove(tag);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }

    public static class Builder {
        private final String html;
        private boolean autoFix;
        private boolean e;
        private c_2.b_2 scaleType;
        private e_2 callback;
        private b_2 cacheType;
        private final Map<String, Bitmap> images = new HashMap<>();
        private final Map<String, c_2> holders = new HashMap<>();

        Builder(String html) {
            this.html = html;
        }

        /** Whether images wider than the TextView are scaled down to its width. */
        public Builder a(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public Builder e(boolean value) {
            this.e = value;
            return this;
        }

        public Builder a(c_2.b_2 scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder a(e_2 callback) {
            this.callback = callback;
            return this;
        }

        public Builder a(b_2 cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public void a(TextView textView) {
            render(textView);
        }

        private void render(TextView textView) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY,
                    source -> drawable(textView, source), null));
        }

        private Drawable drawable(TextView textView, String source) {
            Bitmap bitmap = images.get(source);
            c_2 holder = holders.get(source);
            if (bitmap == null) {
                if (holder == null) {
                    holder = new c_2(source, holders.size());
                    holder.scaleType = scaleType;
                    holders.put(source, holder);
                    if (callback != null) {
                        callback.a(holder);
                    }
                    load(textView, holder);
                }
                ColorDrawable empty = new ColorDrawable(0);
                empty.setBounds(0, 0, 0, 0);
                return empty;
            }
            Resources res = textView.getResources();
            BitmapDrawable d = new BitmapDrawable(res, bitmap);
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = res.getDisplayMetrics().widthPixels - textView.getPaddingLeft() - textView.getPaddingRight();
            }
            int width = holder.width;
            int height = holder.height;
            if (autoFix && width > available) {
                height = height * available / width;
                width = available;
            }
            d.setBounds(0, 0, width, height);
            return d;
        }

        private void load(TextView textView, c_2 holder) {
            if (callback != null) {
                callback.b(holder);
            }
            Object tag = textView.getContext();
            Request request;
            // Only http and https sources load here, because OkHttp rejects other schemes with an
            // exception, so a local file or asset image goes straight to the failure callback,
            // whereas RichText has its own loaders for local and asset images.
            try {
                request = new Request.Builder().url(holder.source).build();
            } catch (RuntimeException e) {
                if (callback != null) {
                    callback.a(holder, e);
                }
                return;
            }
            Call call = client.newCall(request);
            synchronized (calls) {
                List<Call> list = calls.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    calls.put(tag, list);
                }
                list.add(call);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    done(tag, call);
                    if (j) {
                        Log.d("RichText", "image failed " + holder.source, e);
                    }
                    if (!call.isCanceled() && callback != null) {
                        main.post(() -> callback.a(holder, e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    done(tag, call);
                    Bitmap bitmap = null;
                    try {
                        if (response.isSuccessful()) {
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        }
                    } finally {
                        response.close();
                    }
                    Bitmap image = bitmap;
                    if (j) {
                        Log.d("RichText", "image " + holder.source + " -> " + (image != null));
                    }
                    main.post(() -> {
                        if (image == null) {
                            if (callback != null) {
                                callback.a(holder, new IOException("cannot load " + holder.source));
                            }
                            return;
                        }
                        holder.width = image.getWidth();
                        holder.height = image.getHeight();
                        if (callback != null) {
                            callback.a(holder, image.getWidth(), image.getHeight(), new c_2.c_3(holder));
                        }
                        images.put(holder.source, image);
                        render(textView);
                    });
                }
            });
        }
    }

    private static void done(Object tag, Call call) {
        synchronized (calls) {
            List<Call> list = calls.get(tag);
            if (list != null) {
                list.remove(call);
            }
        }
    }
}
