package app.download;

import com.zaldavan.mall.model.constant.C;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import app.util.ResultCallback;
import d.v.a.a_2;
import d.v.a.l_2;
import d.v.a.v;

import java.io.File;

/**
 * The task id is versionName.hashCode() in both download and isDownloaded, so these two methods
 * must change together.
 */
public class ApkDownloader {

    public static void download(String url, String versionName, String file_name, final ResultCallback callback) {

        // The path is C.FilePath.getFilePath(), a separator, file_name and ".apk". isDownloaded
        // rebuilds the same path.
        final String path = C.FilePath.getFilePath() + File.separator + file_name + ".apk";

        FileDownloadModel model = new FileDownloadModel();
        model.d(url);
        model.a(path, false);
        // versionName must be non-null, because its hashCode is used as the task id.
        model.c(versionName.hashCode());
        v.m()
                .a(model.p())
                .b(model.i())
                .b(new l_2() {
                    @Override
                    public void a(a_2 task) {

                    }

                    @Override
                    public void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void a(a_2 task, int soFarBytes, int totalBytes) {

                    }

                    // Only three overloads reach the callback: this one forwards progress bytes.
                    @Override
                    public void c(a_2 task, int soFarBytes, int totalBytes) {
                        callback.onProgress(soFarBytes, totalBytes);
                    }

                    @Override
                    public void b(a_2 task, int soFarBytes, int totalBytes) {

                    }

                    // This overload forwards task.b() to onResult.
                    @Override
                    public void b(a_2 task) {
                        callback.onResult(task.b());
                    }

                    // This overload, which takes a Throwable, calls onComplete.
                    @Override
                    public void a(a_2 task, Throwable e) {
                        callback.onComplete();
                    }

                    @Override
                    public void a(a_2 task, Throwable e, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void d(a_2 task) {

                    }
                }).start();
    }

    public static boolean isDownloaded(String versionName, String file_name){

        int id = versionName.hashCode();
        String path = C.FilePath.getFilePath() + File.separator + file_name + ".apk";

        File file = new File(path);
        // A missing file gives false before any status lookup, whatever status is recorded.
        if (!file.exists()) return false;

        int status = v.m().b(id, path);
        // -3：下载已完成
        if (status == -3) return true;
        return false;
    }

    public static void pauseAll(){
        v.m().h();
    }
}
