package timer.countdown;

/**
 * 定时器相关操作接口
 */
public interface CountDownController {
    /**
     * 开始倒计时
     */
    void start();

    /**
     * 暂停倒计时
     */
    void pause();

    /**
     * 继续倒计时
     */
    void resume();

    /**
     * 重置倒计时
     */
    void reset();

    /**
     * 直接结束
     */
    void finish();
}
