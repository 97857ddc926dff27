/*
 * Wraps an Android CountDownTimer that ticks once per second and does nothing on ticks. On finish
 * it notifies the optional TimeoutListener.
 */
package app.util;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * Abstraction of {@link CountDownTimer}.
 */
public class CountdownTimer {

    /**
     * Read when the timer finishes rather than when it is created, so setListener takes effect
     * even after start().
     */
    private TimeoutListener listener;
    private CountDownTimer timer;

    /**
     * Chains to the two-argument constructor with no listener, so expiry is silent until
     * setListener is called.
     */
    public CountdownTimer(long secondsFromStart) {
        this(null, secondsFromStart);
    }

    /**
     * The seconds are converted to milliseconds once. Every start or restart runs the full
     * duration again.
     */
    private CountDownTimer createTimer(long seconds) {
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        return new CountDownTimer(millis, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        };
    }

    /**
     * Constructor allowing for a timeout listener to be specified.
     */
    public CountdownTimer(TimeoutListener listener, long seconds) {
        this.listener = listener;
        this.timer = createTimer(seconds);
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public void start() {
        timer.start();
    }

    /**
     * Cancelling first makes the countdown begin again from the full duration instead of
     * continuing.
     */
    public void restart() {
        timer.cancel();
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public interface TimeoutListener {
        /**
         * Will be called when the timer expires.
         */
        void onTimeout();
    }
}
