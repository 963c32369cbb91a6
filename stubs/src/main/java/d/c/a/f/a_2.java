// Stand-in for the AppUpdate library's download manager (obfuscated d.c.a.f.a_2): asks with a
// dialog, downloads the APK with OkHttp under a progress notification, then opens the installer.
package d.c.a.f;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {

    private static final String CHANNEL = "app_update";
    private static final int NOTIFY_ID = 1001;

    private final Context context;
    private String apkName;
    private String url;
    private d.c.a.c.a_2 config;
    private int icon;
    private String description;
    private int versionCode;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public a_2 c(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public a_2 e(String url) {
        this.url = url;
        return this;
    }

    public a_2 a(d.c.a.c.a_2 config) {
        this.config = config;
        return this;
    }

    public a_2 b(int icon) {
        this.icon = icon;
        return this;
    }

    public a_2 a(String description) {
        this.description = description;
        return this;
    }

    public a_2 a(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * Shows the update dialog; its confirm button starts the download.
     */
    public void b() {
        // Shows the dialog whatever versionCode and config hold, since this stub never reads
        // either of them, whereas AppUpdate's download manager first compares the version code
        // with the installed app's and applies the configuration's switches.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(description)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .show();
    }

    private void download() {
        Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = app.getCacheDir();
        }
        File apk = new File(dir, apkName);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        nm.notify(NOTIFY_ID, notification.build());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    long total = response.body().contentLength();
                    long read = 0;
                    int shown = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                nm.notify(NOTIFY_ID, notification.setProgress(100, percent, false).build());
                            }
                        }
                    }
                    ok = true;
                }
            } catch (Exception e) {
                ok = false;
            }
            if (!ok) {
                nm.notify(NOTIFY_ID, notification.setContentTitle("新版本下载失败").setProgress(0, 0, false).build());
                return;
            }
            nm.cancel(NOTIFY_ID);
            main.post(() -> install(app, apk));
        }).start();
    }

    private static void install(Context app, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        app.startActivity(intent);
    }
}
