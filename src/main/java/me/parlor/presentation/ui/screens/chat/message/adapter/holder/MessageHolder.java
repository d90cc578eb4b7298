/*
 * Base for all chat row holders: it keeps the context, gets the time label and VIP badge through
 * ButterKnife, and on bind fills the time and shows or hides the badge. Subclasses call
 * super.bindInfo first and then add their own content. Click handling is opt-in through
 * bindItemClickListener.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public abstract class MessageHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    @BindView(R.id.time_textView)
    protected TextView time_textView;
    @BindView(R.id.isVip_imageView)
    protected ImageView isVip_imageView;

    protected MessageHolder(final Context context, final View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindInfo(final ChatMessageModel messageModel,
                         final OnItemClickListener<ChatMessageModel> itemClickListener,
                         final int position) {
        bindMessageTime(messageModel.getTime());
        bindIsVipMessage(messageModel.isVipMessage());
    }

    /**
     * The listener is set on the whole row, but the view reported to it is the one passed in, so a
     * subclass can report a child view. A null listener makes clicks do nothing.
     */
    protected void bindItemClickListener(final ChatMessageModel messageModel, final View view,
                                         final OnItemClickListener<ChatMessageModel> itemClickListener) {
        itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClicked(view, messageModel);
        });
    }

    private void bindIsVipMessage(final boolean isVipMessage) {
        isVip_imageView.setVisibility(isVipMessage ? View.VISIBLE : View.GONE);
    }

    private void bindMessageTime(final String time) {
        time_textView.setText(time);
    }
}
