/*
 * Downloads an APK with the FileDownloader library and checks whether that download already
 * finished. The file path is built from C.FilePath.getFilePath() and a caller-given name, and
 * download and isDownloaded use the same expression, so both must change together. download passes
 * progress, completion and errors from the library's listener to a ResultCallback and ignores the
 * other listener events. pauseAll pauses every task of the shared FileDownloader instance.
 */
package app.download;

import com.zaldavan.mall.model.constant.C;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import app.util.ResultCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class ApkDownloader {

    public static void download(String url, String versionName, String file_name, final ResultCallback callback) {

        // Example: file_name "mall" gives the string from C.FilePath.getFilePath(), then
        // File.separator, then "mall.apk".
        final String path = C.FilePath.getFilePath() + File.separator + file_name + ".apk";

        FileDownloadModel model = new FileDownloadModel();
        model.setUrl(url);
        // Passing false tells the model that the path names a file, not a directory.
        model.setPath(path, false);
        // isDownloaded builds its id from the same versionName.hashCode() expression.
        model.setId(versionName.hashCode());
        // The task takes the model's url and path, and start() launches it; results come back only
        // through the listener below.
        FileDownloader.getImpl()
                .create(model.getUrl())
                .setPath(model.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    public void started(BaseDownloadTask task) {

                    }

                    @Override
                    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Byte counts are passed unchanged, so the callback must compute any
                        // percentage itself.
                        callback.onProgress(soFarBytes, totalBytes);
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    // This overload forwards task.getTargetFilePath() to onResult.
                    @Override
                    public void completed(BaseDownloadTask task) {
                        callback.onResult(task.getTargetFilePath());
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        // Only error reaches the callback as a failure; retry and warn do nothing,
                        // so the caller hears only the final outcome.
                        callback.onError(e);
                    }

                    @Override
                    public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    public static boolean isDownloaded(String versionName, String file_name){

        int id = versionName.hashCode();
        String path = C.FilePath.getFilePath() + File.separator + file_name + ".apk";

        File file = new File(path);
        // The file check comes first, so a deleted file gives false even if the library still
        // records the task as completed.
        if (!file.exists()) return false;

        // Only a completed status returns true; paused or running downloads report false.
        int status = FileDownloader.getImpl().getStatus(id, path);
        if (status == FileDownloadStatus.completed) return true;
        return false;
    }

    public static void pauseAll(){
        // Affects every task of the shared FileDownloader, not only those started by download.
        FileDownloader.getImpl().pauseAll();
    }
}
