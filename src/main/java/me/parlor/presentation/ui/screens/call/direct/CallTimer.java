/*
 * A TimerTask that reports the elapsed call time as HH:MM:SS to a callback on each run. The
 * callback is held weakly, so the task cancels itself once the callback has been collected.
 */
package me.parlor.presentation.ui.screens.call.direct;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

public class CallTimer extends TimerTask {

    private long startTime;
    private final WeakReference<TimerCallback> weakTimerCallback;

    public CallTimer(TimerCallback callBack) {
        this.weakTimerCallback = new WeakReference<>(callBack);
    }

    @Override
    public void run() {
        // The clock starts at the first run, not at construction, so the first tick reports
        // 00:00:00.
        if(startTime == 0){
            startTime = System.currentTimeMillis();
        }
        long time = (System.currentTimeMillis() - startTime) / 1000;

            int secs = (int) (time % 60);
            int mins = (int) ((time / 60) % 60);
            // Hours are not wrapped. For example, 3725 s gives 01:02:05, and after 100 hours the
            // field grows to three digits.
            int hrs = (int) (time / 60 / 60);

        TimerCallback callback = weakTimerCallback.get();
        if (callback == null) {
            cancel();
        } else {
            callback.updateTtime(String.format("%02d:%02d:%02d", hrs, mins, secs));
        }
    }

    public interface TimerCallback {
        void updateTtime(String time);
    }
}
