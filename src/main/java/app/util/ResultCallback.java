/*
 * Callbacks a download reports through: progress in bytes, the file path on success, or the
 * failure.
 */
package app.util;

/**
 * Download progress and outcome, as ApkDownloader reports them.
 */
public interface ResultCallback {
    void onProgress(int soFarBytes, int totalBytes);

    /** The downloaded file's path. */
    void onResult(String path);

    void onError(Throwable e);
}
