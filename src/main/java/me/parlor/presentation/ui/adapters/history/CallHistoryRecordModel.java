/*
 * Wraps one call-history record together with the two listeners a CallHistoryController reads on
 * click, one for the menu button and one for the whole row. Both listeners stay null until their
 * setters run, and the record itself can't be replaced after construction.
 */
package me.parlor.presentation.ui.adapters.history;

import android.view.View;

import me.parlor.domain.components.history.ICallHistoryRecord;
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener;

@Deprecated
public class CallHistoryRecordModel {
    private ICallHistoryRecord mCallRecord;

    private OnMenuClickListener<ICallHistoryRecord> mOnMenuClickListener;
    private OnModelClickListener                    mOnModelClickListener;

    public CallHistoryRecordModel(ICallHistoryRecord callLogsApiModel) {
        mCallRecord = callLogsApiModel;
    }

    public ICallHistoryRecord getModel() {
        return mCallRecord;
    }

    public OnMenuClickListener<ICallHistoryRecord> getOnMenuClickListener() {
        return mOnMenuClickListener;
    }

    public OnModelClickListener getOnModelClickListener() {
        return mOnModelClickListener;
    }

    /**
     * Returns this so it can be chained right after the constructor; setOnModelClickListener
     * returns nothing and needs its own call.
     */
    public CallHistoryRecordModel setOnMenuClickListener(OnMenuClickListener<ICallHistoryRecord> onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
        return this;
    }

    public void setOnModelClickListener(OnModelClickListener onModelClickListener) {
        this.mOnModelClickListener = onModelClickListener;
    }

    public interface  OnModelClickListener {
        void onClick(View view, CallHistoryRecordModel model);
    }
}
