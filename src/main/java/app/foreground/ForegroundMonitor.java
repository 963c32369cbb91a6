package app.foreground;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls UsageStatsManager on the main Looper and tells the fallback listener, on the main thread,
 * each time another package comes to the front. Needs usage access; without it nothing is reported.
 */
public class ForegroundMonitor {

    public interface ForegroundListener {
        void onForegroundChanged(String packageName);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ForegroundListener fallbackListener;
    private int pollPeriod = 1000;
    private Runnable poll;
    private String current;
    private long lastQuery;

    public ForegroundMonitor setFallbackListener(ForegroundListener listener) {
        this.fallbackListener = listener;
        return this;
    }

    /**
     * Period in ms; 0 or less keeps the default of one second.
     */
    public ForegroundMonitor setPollPeriod(int millis) {
        if (millis > 0) {
            this.pollPeriod = millis;
        }
        return this;
    }

    public void start(Context context) {
        stop();
        final UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        current = null;
        lastQuery = System.currentTimeMillis() - 60 * 1000;
        poll = new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                String pkg = null;
                UsageEvents events = usm.queryEvents(lastQuery, now);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events != null && events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        pkg = event.getPackageName();
                    }
                }
                lastQuery = now;
                if (pkg != null && !pkg.equals(current)) {
                    current = pkg;
                    if (fallbackListener != null) {
                        fallbackListener.onForegroundChanged(pkg);
                    }
                }
                handler.postDelayed(this, pollPeriod);
            }
        };
        handler.post(poll);
    }

    public void stop() {
        if (poll != null) {
            handler.removeCallbacks(poll);
            poll = null;
        }
    }
}
