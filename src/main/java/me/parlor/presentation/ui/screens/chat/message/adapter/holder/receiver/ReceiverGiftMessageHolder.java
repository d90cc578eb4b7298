/*
 * Holder for a received gift message: on top of the receiver base it adds only the image view and
 * a click handler.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class ReceiverGiftMessageHolder extends ReceiverMessageHolder {

    @BindView(R.id.imageView)
    ImageView imageView;

    public ReceiverGiftMessageHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The whole row takes the click, yet the listener is given the gift image view as the clicked
     * view.
     */
    @Override
    public void bindInfo(final ChatMessageModel messageModel,
                         final OnItemClickListener<ChatMessageModel> itemClickListener,
                         final int position) {
        super.bindInfo(messageModel, itemClickListener, position);
        bindItemClickListener(messageModel, imageView, itemClickListener);
    }
}
