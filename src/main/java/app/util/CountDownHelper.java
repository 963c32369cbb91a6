/*
 * Counts down on the main thread. start saves the text and disables the view, then tick shows the
 * count and reposts itself every second until the count reaches zero.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Resend countdown on a button: disables it, shows the format with the seconds left once a second,
 * then restores its text and enables it again.
 */
public class CountDownHelper {

    private final TextView view;
    private final String format;
    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence originalText;
    private int left;

    public CountDownHelper(TextView view, String format, int seconds) {
        this.view = view;
        this.format = format;
        this.seconds = seconds;
    }

    public void start() {
        originalText = view.getText();
        view.setEnabled(false);
        left = seconds;
        // Runs the first tick at once, so the first number shows with no delay.
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With seconds 3 the view shows 3, 2 and 1 one second apart and is restored a second
            // after showing 1; with seconds 0 or less it is restored at once.
            if (left > 0) {
                view.setText(String.format(format, left));
                left--;
                handler.postDelayed(this, 1000);
            } else {
                view.setText(originalText);
                view.setEnabled(true);
            }
        }
    };
}
