/*
 * Downloads a URL to a file asynchronously with one shared OkHttpClient. The outcome goes to the
 * single DownloadListener held by a lazily created instance. setListener must come before
 * download, since every callback path calls the listener; callbacks run on OkHttp's background
 * threads, not the UI thread. With one listener slot read at callback time, overlapping downloads
 * all report to whichever listener was set last.
 */
package app.util;

import android.text.TextUtils;

import app.log.DebugLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class DownloadManager2 {

    /**
     * Set once by getInstance; the public constructor still allows other instances, each with its
     * own listener.
     */
    public static DownloadManager2 instance;

    /**
     * Shared by every instance: 40 s to connect, 60 s of read or write inactivity.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public DownloadListener listener;

    public DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void download(File file, String url) {
        Request request = new Request.Builder().url(url).build();
        DebugLog.log("下载文件的路径",url);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any code but 200, including other 2xx such as 206, counts as failure; the
                // response is closed before reporting it.
                if (response.code() != 200) {
                    response.close();
                    listener.onFailed();
                    return;
                }

                // Copies through a 2 KB buffer so the body is never held whole in memory; the
                // target file is created or truncated.
                byte[] data = new byte[2048];
                try (InputStream is = response.body().byteStream();
                     FileOutputStream os = new FileOutputStream(file)) {
                    int read;
                    while ((read = is.read(data)) != -1) {
                        os.write(data, 0, read);
                    }
                    os.flush();
                } catch (IOException e) {
                    // A failed read or write leaves a partial file behind and reports failure
                    // without throwing.
                    listener.onFailed();
                    return;
                }
                // Runs only after both streams are closed, so the file is complete when
                // onSucceeded sees it.
                listener.onSucceeded(file);
            }
        });
    }

    /**
     * Strips the known prefixes and returns the part after the first "; " with quotes removed.
     * attachment; filename="a.pdf" splits into attachment and filename="a.pdf" and yields a.pdf.
     * The result is an empty string when the header is absent or has no such separator.
     */
    public static String parseFileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (!TextUtils.isEmpty(disposition)) {
            disposition = disposition.replace("attachment;filename=", "");
            disposition = disposition.replace("filename*=utf-8", "");
            String[] strings = disposition.split("; ");

            if (strings.length > 1) {
                return strings[1].replace("filename=", "").replace("\"", "");
            }
        }

        return "";
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onSucceeded(File f);

        void onFailed();
    }
}
