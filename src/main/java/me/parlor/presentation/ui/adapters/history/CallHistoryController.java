/*
 * Binds one call-history record to a RecyclerView row: bind pulls the remote user's nickname and
 * avatar, the topic name and the call time out of the wrapped record and wires two click handlers.
 * The view fields are filled by ButterKnife in the constructor, so they are ready before the first
 * bind. Listeners are fetched from the CallHistoryRecordModel when a click happens, not when the
 * row is bound.
 */
package me.parlor.presentation.ui.adapters.history;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.carrotcreative.recyclercore.adapter.RecyclerCoreController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.parlor.R;
import me.parlor.domain.components.history.ICallHistoryRecord;
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener;
import me.parlor.util.AvatarUtil;
import me.parlor.util.TimeUtil;

@Deprecated
public class CallHistoryController extends RecyclerCoreController<CallHistoryRecordModel> {

    @BindView(R.id.elem_call_history_iv)
    protected ImageView mImageView;

    @BindView(R.id.elem_call_history_username)
    protected TextView mUserNameTv;

    @BindView(R.id.elem_call_history_room_name)
    protected TextView mRoomName;

    @BindView(R.id.elem_call_history_time)
    protected TextView mLastCallTime;

    @BindView(R.id.elem_chat_list_menu)
    protected ImageButton mMenuBtn;

    /**
     * Three formats, chosen by bindCallCallTime by how far back the call was, all in the device's
     * default locale.
     */
    protected SimpleDateFormat todayFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
    protected SimpleDateFormat weekFormat  = new SimpleDateFormat("EEE", Locale.getDefault());
    protected SimpleDateFormat dateFormat  = new SimpleDateFormat("MM-dd", Locale.getDefault());

    public CallHistoryController(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(CallHistoryRecordModel callLogsApiModel) {
        bindUsername(callLogsApiModel.getModel().getRemoteUser().getNickname());
        bindClickListener(callLogsApiModel);
        bindMenuClickListener(callLogsApiModel);
        bindAvatar(callLogsApiModel.getModel().getRemoteUser().getImageUrl());
        bindRoomName(callLogsApiModel.getModel().getTopic().getName());
        bindCallCallTime(callLogsApiModel.getModel().getCallTime());
    }

    private void bindCallCallTime(Date callTime) {
        // Example, with TimeUtil deciding what counts as the same day and week: a call at 9:05
        // today shows "9:05", one earlier in the same week shows a weekday abbreviation such as
        // "Mon", and anything older shows two-digit month and day.
        Date currentDate = new Date();
        if (TimeUtil.isSameDate(currentDate, callTime)) {
            mLastCallTime.setText(todayFormat.format(callTime));
        } else if (TimeUtil.isSameWeek(currentDate, callTime)) {
            mLastCallTime.setText(weekFormat.format(callTime));
        } else {
            mLastCallTime.setText(dateFormat.format(callTime));
        }
    }

    private void bindMenuClickListener(CallHistoryRecordModel callLogsApiModel) {
        mMenuBtn.setOnClickListener((v) -> {
            // Read at click time and null-checked, so a row whose model has no menu listener just
            // ignores the tap.
            OnMenuClickListener<ICallHistoryRecord> clickListener = callLogsApiModel.getOnMenuClickListener();
            if (clickListener != null) {
                clickListener.onMenuClicked(v, callLogsApiModel.getModel());
            }
        });
    }

    private void bindAvatar(String url) {
        AvatarUtil.loadSmallAvatar(url, mImageView);
    }

    private void bindUsername(String name) {
        mUserNameTv.setText(name);
    }

    private void bindRoomName(String roomName) {
        mRoomName.setText(roomName);
    }

    private void bindClickListener(CallHistoryRecordModel callLogsApiModel) {
        itemView.setOnClickListener(v -> {
            // Unlike the menu handler this one isn't null-checked, so the model's click listener
            // must be set before the row is tapped; the avatar view is passed as the view
            // argument.
            callLogsApiModel.getOnModelClickListener().onClick(mImageView, callLogsApiModel);
        });
    }
}
