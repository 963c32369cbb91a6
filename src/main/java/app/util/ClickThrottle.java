/*
 * One throttle for the whole app: lastClickTime is static, so a tap anywhere blocks taps
 * everywhere for the next second.
 */
package app.util;

/**
 * Guards against repeated taps.
 */
public class ClickThrottle {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the tap may go ahead: at least 1000 ms since the last tap that was let through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime unchanged, so the window is not extended; since it
        // starts at 0, the first tap always passes.
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
