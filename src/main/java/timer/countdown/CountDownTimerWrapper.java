/*
 * Counts down from a set duration on a java.util.Timer and reports each tick and the end to a
 * listener on the Handler's thread. start, pause, resume, reset and finish are guarded by the
 * state field and the nullable timer. The task recomputes remainingTime from scheduled execution
 * times instead of subtracting intervals.
 */
package timer.countdown;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时包装类
 */
public class CountDownTimerWrapper implements CountDownController {

    //倒计时持续时间
    public long millisInFuture;
    /* 倒计时间隔 */
    public long countDownInterval;
    /* 剩余时间 */
    public long remainingTime;


    public Timer timer;

    public Handler handler;

    public CountDownState state = CountDownState.NOT_START;

    public CountDownListener listener;

    public CountDownTimerWrapper(long millisInFuture, long countDownInterval) {
        setMillisInFuture(millisInFuture);
        setCountDownInterval(countDownInterval);
        // The no-argument Handler binds to the constructing thread's Looper, so the wrapper must
        // be created on a thread that has one, and listener callbacks run there.
        handler = new Handler();
    }

    /**
     * 设置倒计时持续时间
     * @param millisInFuture 倒计时持续时间
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        //初始剩余时间
        this.remainingTime = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public CountDownState getState() {
        return state;

    }

    public boolean isFinished() {
        return state == CountDownState.FINISH;
    }

    public boolean isStarted() {
        return state == CountDownState.START;
    }
    @Override
    public synchronized void start() {
        // A cancelled Timer cannot be rescheduled, so every start or resume creates a new one; a
        // delay of 0 fires the first run at once.
        if(this.timer == null && state != CountDownState.START) {
            this.timer = new Timer();
            this.timer.scheduleAtFixedRate(createTimerTask(), 0, countDownInterval);
            state = CountDownState.START;
        }
    }

    @Override
    public synchronized void pause() {
        if(this.timer != null && state == CountDownState.START) {
            cancelTimer();
            state = CountDownState.PAUSE;
        }
    }

    @Override
    public void resume() {
        // Works because pause nulled the timer; from any other state this does nothing.
        if (state == CountDownState.PAUSE) start();
    }

    @Override
    public synchronized void reset() {
        if(this.timer != null) {
            cancelTimer();
        }
        // Restores the full duration without calling onFinish.
        remainingTime = millisInFuture;
        state = CountDownState.NOT_START;
    }

    public void setOnCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    //往主线程发消息
    public TimerTask createTimerTask() {
        return new TimerTask() {
            public long startTime = -1;
            @Override
            public void run() {
                if(this.startTime < 0) {
                    // The first run only anchors the clock, backdating startTime by the time
                    // already spent so a resume continues from the paused value. With
                    // millisInFuture 10000 paused at 4000, a first run at T gives startTime
                    // T-6000; the next run at T+1000 then yields 10000-7000 = 3000.
                    startTime = scheduledExecutionTime() - (millisInFuture - remainingTime);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted runnable reads remainingTime when it runs on the Handler
                            // thread, not when it is posted, so it may report a newer value.
                            if (listener != null) listener.onTick(remainingTime);
                        }
                    });
                } else {
                    remainingTime = millisInFuture - (scheduledExecutionTime() - this.startTime);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onTick(remainingTime);
                        }
                    });

                    // On the last run remainingTime can be at or below zero, and that tick is
                    // posted before onFinish; finish then cancels this Timer from inside its own
                    // task.
                    if(remainingTime <= 0) finish();
                }
            }
        };
    }

    private void cancelTimer() {
        timer.cancel();
        timer.purge();
        timer = null;
    }

    @Override
    public synchronized void finish() {
        // Only a running countdown has a timer, so finishing while paused or not started leaves
        // state and remainingTime unchanged and sends no onFinish.
        if(this.timer != null) {
            cancelTimer();

            remainingTime = 0;

            state =CountDownState.FINISH;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFinish();
                }
            });
        }
    }
}
