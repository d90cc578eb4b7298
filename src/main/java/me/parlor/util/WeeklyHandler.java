package me.parlor.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its target only weakly, so queued messages do not keep the target alive.
 */
public class WeeklyHandler<T> extends Handler {

    /**
     * Cleared by the garbage collector once nothing else references the target.
     */
    protected final WeakReference<T> mWklyLink;

    /**
     * Default constructor associates this handler with the {@link Looper} for the
     * current thread.
     * <p>
     * If this thread does not have a looper, this handler won't be able to receive messages
     * so an exception is thrown.
     */
    public WeeklyHandler(T link) {
        super();
        mWklyLink = new WeakReference<>(link);
    }

    public WeeklyHandler(Callback callback, T link) {
        super(callback);
        mWklyLink = new WeakReference<T>(link);
    }

    public WeeklyHandler(Looper looper, T link) {
        super(looper);
        this.mWklyLink = new WeakReference<T>(link);
    }

    public WeeklyHandler(Looper looper, Callback callback, T link) {
        super(looper, callback);
        mWklyLink = new WeakReference<T>(link);
    }

    /**
     * May return null after the target has been collected.
     */
    public T getCurrent(){
        return mWklyLink.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Takes one strong reference, so the target cannot be collected partway through handling.
        T link = mWklyLink.get();
        // Messages that arrive after the target is gone are dropped.
        if(link == null){
            return;
        }
        handleStrongMsg(link, msg);
    }

    /**
     * Override to handle messages. link is never null here, and the default does nothing.
     */
    protected void handleStrongMsg(T link, Message msg){

    }
}
