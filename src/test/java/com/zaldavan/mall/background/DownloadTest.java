/*
 * Exercises the two download paths against files served by the test server: ApkDownloader on
 * FileDownloader and DownloadManager2 on OkHttp. The FileDownloader test first binds the library's
 * download service inside the test process. While waiting, it keeps the main looper's clock moving
 * so the delayed result messages get delivered. The OkHttp test blocks on a latch that the
 * listener counts down instead. The latch sits in a one-element array, so each step can swap in a
 * fresh one while the same listener stays registered. Both tests compare saved bytes with the test
 * resource and check that failures leave no file or result.
 */
package com.zaldavan.mall.background;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.model.constant.C;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.download.ApkDownloader;
import app.util.DownloadManager2;
import app.util.ResultCallback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ApkDownloader (FileDownloader) and DownloadManager2 (OkHttp) against the replacement server's files. */
public class DownloadTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the red.png test resource with a single read into a 4096-byte buffer. It returns
     * exactly the n bytes read, which serve as the expected file content.
     */
    private static byte[] red() throws Exception {
        try (InputStream in = DownloadTest.class.getResourceAsStream("/img/red.png")) {
            byte[] buf = new byte[4096];
            int n = in.read(buf);
            byte[] out = new byte[n];
            System.arraycopy(buf, 0, out, 0, n);
            return out;
        }
    }

    /** Robolectric binds no service by itself: FileDownloader's download service answers its bind, in this process. */
    private void bindDownloadService() {
        // The service is built by Robolectric, and its onBind binder is registered as the answer
        // to binds with this same intent, so the library talks to it in this process.
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
    }

    /** FileDownloader hands its messages to the main thread a few ms delayed: let the looper's clock run. */
    private static void waitWithClock(BooleanSupplier done) {
        waitFor(() -> {
            // Each poll advances the main looper's clock by 50 ms and runs the messages due by
            // then before checking the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /**
     * Records what ResultCallback reports: each progress byte count in arrival order, the final
     * path, and any error. The waiting test reads these fields after the looper has delivered
     * them.
     */
    private static class Callback implements ResultCallback {
        final List<Integer> progress = new ArrayList<>();
        String path;
        Throwable error;

        @Override
        public void onProgress(int soFarBytes, int totalBytes) {
            progress.add(soFarBytes);
        }

        @Override
        public void onResult(String path) {
            this.path = path;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }

    /** J67 an APK download lands in the download folder with its result; a missing file is reported as an error. */
    @Test
    public void apkDownload() throws Exception {
        bindDownloadService();
        String url = server().url() + "img/red.png";
        Callback ok = new Callback();
        // The version and name pair is not marked as downloaded beforehand, so the later true
        // comes from this download.
        assertFalse(ApkDownloader.isDownloaded("9.1.0", "tbg-app"));
        ApkDownloader.download(url, "9.1.0", "tbg-app", ok);
        waitWithClock(() -> ok.path != null || ok.error != null);
        assertNull(ok.error);
        // The saved path is that folder plus the name argument and .apk; the version string is not
        // part of the file name.
        assertEquals(C.FilePath.getFilePath() + File.separator + "tbg-app.apk", ok.path);
        assertArrayEquals(red(), Files.readAllBytes(new File(ok.path).toPath()));
        assertTrue(ApkDownloader.isDownloaded("9.1.0", "tbg-app"));
        // Progress is only printed, not asserted.
        System.out.println("progress " + ok.progress);

        Callback missing = new Callback();
        // none.png fails to download, so the callback gets only an error. The new version and name
        // leave nothing marked as downloaded.
        ApkDownloader.download(server().url() + "img/none.png", "9.1.1", "tbg-none", missing);
        waitWithClock(() -> missing.path != null || missing.error != null);
        assertNotNull(missing.error);
        assertNull(missing.path);
        assertFalse(ApkDownloader.isDownloaded("9.1.1", "tbg-none"));
    }

    /** J68 DownloadManager2 writes the file and tells its listener; a missing file or a dead host is a failure. */
    @Test
    public void fileDownload() throws Exception {
        File dir = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, "tbg-red.png");
        // The one-element arrays let the anonymous listener store results that the test thread
        // reads after the latch releases.
        File[] done = new File[1];
        CountDownLatch[] latch = {new CountDownLatch(1)};
        int[] failed = {0};
        DownloadManager2 manager = DownloadManager2.getInstance();
        manager.setListener(new DownloadManager2.DownloadListener() {
            @Override
            public void onSucceeded(File f) {
                done[0] = f;
                latch[0].countDown();
            }

            @Override
            public void onFailed() {
                failed[0]++;
                latch[0].countDown();
            }
        });
        manager.download(file, server().url() + "img/red.png");
        // await returns false after 10 seconds without a callback, which fails the assertion
        // instead of hanging the test.
        assertTrue(latch[0].await(10, TimeUnit.SECONDS));
        assertEquals(file, done[0]);
        assertArrayEquals(red(), Files.readAllBytes(file.toPath()));

        latch[0] = new CountDownLatch(1);
        manager.download(new File(dir, "tbg-none.png"), server().url() + "img/none.png");
        assertTrue(latch[0].await(10, TimeUnit.SECONDS));
        assertEquals(1, failed[0]);
        // The failed download leaves no file at its target path.
        assertFalse(new File(dir, "tbg-none.png").exists());

        latch[0] = new CountDownLatch(1);
        // Nothing answers on port 1 of loopback here, so the connection fails and produces the
        // second onFailed.
        manager.download(new File(dir, "tbg-dead.png"), "http://127.0.0.1:1/img/red.png");
        assertTrue(latch[0].await(10, TimeUnit.SECONDS));
        assertEquals(2, failed[0]);
    }
}
