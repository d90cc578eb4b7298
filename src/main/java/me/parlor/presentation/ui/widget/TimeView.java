/*
 * TextView that shows a stored timestamp either as relative time text from TimeUtil or as an
 * elapsed minutes-and-seconds timer, refreshing itself on the main looper. setTime stores the
 * time, draws once and schedules a repeating refresh; attaching to a window restarts the refresh
 * and detaching cancels it and drops the handler. TIME_date mode has no drawing case, so the text
 * is left unchanged.
 */
package me.parlor.presentation.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

import me.parlor.util.TimeUtil;

public class TimeView extends AppCompatTextView {

    /**
     * updateDelay is only the first delay; each later refresh is scheduled 1000 ms apart.
     */
    public enum TimeShowMode{
        TIME_RELATIVE(1000),
        TIME_date(0),
        TIMER(300);

        int updateDelay;

        TimeShowMode(int updateDelay) {
            this.updateDelay = updateDelay;
        }
    }

    private static final  TimeShowMode DEFAULT_MODE_RELATIVE = TimeShowMode.TIME_RELATIVE;

    private static final String TIMER_FORMAT = "%1$02d : %2$02d";

    Handler handler;
    TimeShowMode mode = DEFAULT_MODE_RELATIVE;
    /**
     * Boxed so null means no time set, which turns off drawing and scheduling.
     */
    Long time;

    /**
     * One shared Runnable instance, so removeCallbacks can cancel the pending refresh.
     */
    Runnable updateTime = this::updateTImeAndReset;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    public void setTime(long time){
        this.time = time;
        updateTime();
        startAutoUpdate();
    }

    private void updateTImeAndReset() {
        updateTime();
        // After detach the handler is null, which ends the refresh chain.
        if (handler!=null) {
            handler.postDelayed(updateTime, 1000);
        }
    }

    private void updateTime(){
        if (time!=null) {
            switch (mode) {
                case TIME_RELATIVE:
                    setText(TimeUtil.getRelativeTime(time));
                    break;
                case TIMER:
                    updateTimer();
                    break;
            }
        }
    }

    private void updateTimer() {
        if (mode.equals(TimeShowMode.TIMER) && time != null) {
            // Elapsed milliseconds since the stored time; a future time gives a negative value.
            Long timerDiff = Calendar.getInstance().getTimeInMillis() - time;
            // Only an exact zero difference shows the placeholder.
            if (timerDiff == 0) {
                setText("-- : --");
                return;
            }
            // Example: 125400 ms gives 125 s, shown as "02 : 05"; minutes are not capped, so 3700
            // s shows "61 : 40".
            Long seconds = timerDiff / 1000;
            int minutes = (int) (seconds / 60);
            int second1 = (int) (seconds % 60);
            setText(String.format(TIMER_FORMAT, minutes, second1));
        }
    }

    public void startAutoUpdate(){
        if (time==null) {
            return;
        }
        // Clears a pending refresh so repeated calls do not start parallel chains.
        if(handler!=null){
            handler.removeCallbacks(updateTime);
        }else {
            handler = new Handler(Looper.getMainLooper());
        }
        // The first refresh comes after 300 ms in TIMER, 1000 ms in TIME_RELATIVE and immediately
        // in TIME_date.
        handler.postDelayed(updateTime, mode.updateDelay);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler!=null){
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    public TimeShowMode getMode() {
        return mode;
    }

    /**
     * Does not redraw; the new mode shows at the next refresh or setTime.
     */
    public void setMode(TimeShowMode mode) {
        this.mode = mode;
    }
}
