/*
 * Shows an image message as a center-cropped thumbnail, which Glide loads from a URL parsed out of
 * the message text, and makes the whole row clickable.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.util.ChatAttachedMsgUtil;

public class SenderPhotoMessageHolder extends SenderMessageHolder {

    @BindView(R.id.imageView)
    ImageView imageView;

    public SenderPhotoMessageHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel, final OnItemClickListener<ChatMessageModel> listener, final int position) {
        super.bindInfo(messageModel, listener, position);

        // The listener is wired to itemView, the whole row, rather than only to the image.
        bindItemClickListener(messageModel, itemView, listener);

        // Glide ties the load to this context, and into(imageView) replaces any earlier request on
        // the same view when the holder is bound again.
        Glide.with(context)
                .load(ChatAttachedMsgUtil.parseThumbUrl(messageModel.getMessageText()))
                .centerCrop()
                .into(imageView);
    }
}
