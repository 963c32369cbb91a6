/*
 * Lifecycle states of CountDownTimerWrapper; NOT_START is both the initial state and the state
 * after reset.
 */
package timer.countdown;

public enum CountDownState {
    START,
    PAUSE,
    FINISH,
    NOT_START
}
