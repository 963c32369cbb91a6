package timer.countdown;

/**
 * 倒计时回调接口
 */
public interface CountDownListener {
    /**
     * 倒计时tick
     * */
    void onTick(long remainingTime);

    /**
     * 倒计时结束
     * */
    void onFinish();
}
