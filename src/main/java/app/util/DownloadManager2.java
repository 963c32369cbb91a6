package app.util;

import android.text.TextUtils;

import app.log.DebugLog;

import j.e0;
import j.g0;
import j.j0;
import j.k_2;
import j.l0;
import j.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class DownloadManager2 {

    public static DownloadManager2 instance;

    public static final g0 client = new g0();

    public static final e0 JSON_MEDIA_TYPE = e0.b("application/json; charset=utf-8");

    public DownloadListener listener;

    public DownloadManager2() {
        client.s().b(40, TimeUnit.SECONDS);
        client.s().d(60, TimeUnit.SECONDS);
        client.s().e(60, TimeUnit.SECONDS);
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
        j0 request = new j0.a_2().b(url).a();
        DebugLog.log("下载文件的路径",url);
        client.a(request).a(new l_2() {
            @Override
            public void onFailure(k_2 call, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(k_2 call, l0 response) throws IOException {
                if (response.x() != 200) {
                    listener.onFailed();
                    return;
                }

                byte[] data = new byte[2048];
                InputStream is = response.b().byteStream();
                FileOutputStream os = new FileOutputStream(file);
                int read;
                while ((read = is.read(data)) != -1) {
                    os.write(data, 0, read);
                }
                os.flush();
                os.close();
                is.close();
                listener.onSucceeded(file);
            }
        });
    }

    public static String parseFileName(l0 response) {
        String disposition = response.c("Content-Disposition");
        if (!TextUtils.isEmpty(disposition)) {
            disposition.replace("attachment;filename=", "");
            disposition.replace("filename*=utf-8", "");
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
