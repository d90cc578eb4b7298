/*
 * Wraps an Android CountDownTimer and replaces it with a new one whenever the count must restart,
 * because a CountDownTimer's length is fixed when it is built. Subclasses receive every tick and
 * the finish through onTick and onFinish. start and cancel act on whichever inner timer is current
 * at the time.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.os.CountDownTimer;

/**
 * A count-down that can start over from its full time (renew) or go on from a saved remaining
 * time (update).
 */
public abstract class CustomCountDownTimer {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private CountDownTimer mCountDownTimer;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mCountDownTimer = create(millisInFuture);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        mCountDownTimer.start();
    }

    public void cancel() {
        mCountDownTimer.cancel();
    }

    public void renew() {
        update(mMillisInFuture);
    }

    /**
     * The current timer is cancelled before the swap, so the old one sends no more ticks. The new
     * one starts at once, so update also works when start was never called.
     */
    public void update(long millisInFuture) {
        mCountDownTimer.cancel();
        mCountDownTimer = create(millisInFuture);
        mCountDownTimer.start();
    }

    private CountDownTimer create(long millisInFuture) {
        return new CountDownTimer(millisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CustomCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CustomCountDownTimer.this.onFinish();
            }
        };
    }
}
