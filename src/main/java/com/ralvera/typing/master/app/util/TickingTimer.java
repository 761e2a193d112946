/*
 * Runs a countdown that reports progress every 200 ms to a TickListener and remembers the last
 * remaining time it saw. start may be called only while not running. cancel stops the countdown
 * and clears running and remaining, so start can be used again.
 */
package com.ralvera.typing.master.app.util;

import android.os.CountDownTimer;

/** A simple helper that wraps [CountDownTimer] and emits a tick every 200 ms. */
public final class TickingTimer {
    private CountDownTimer timer;
    /**
     * Updated on each tick, so it can lag the true time by up to one 200 ms interval; cancel sets
     * it back to zero.
     */
    private long remaining;
    private boolean running;

    public final void cancel() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
        this.running = false;
        this.remaining = 0L;
    }

    public final long getRemaining() {
        return this.remaining;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void start(final long duration, final TickListener listener) {
        // Calling start a second time without cancel throws instead of running two countdowns.
        if (this.running) {
            throw new RuntimeException("Timer already running");
        }
        CountDownTimer countDownTimer = new CountDownTimer(duration, 200L) {
            @Override
            public void onFinish() {
                // No time is left when the countdown runs out.
                listener.onFinish(0L);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                listener.onTick(millisUntilFinished);
            }
        };
        this.timer = countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        this.running = true;
    }

    public interface TickListener {
        void onFinish(long remainingMillis);

        void onTick(long remainingMillis);
    }
}
