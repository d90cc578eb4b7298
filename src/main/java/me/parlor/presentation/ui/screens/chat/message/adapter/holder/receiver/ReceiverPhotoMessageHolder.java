/*
 * Holder for a received photo: it makes the whole row clickable and uses Glide to load a thumbnail
 * URL, parsed from the message text, into the image view, blurred when the message is blurred.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.util.ChatAttachedMsgUtil;

public class ReceiverPhotoMessageHolder extends ReceiverMessageHolder {

    @BindView(R.id.imageView)
    protected ImageView imageView;

    public ReceiverPhotoMessageHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel,
                         final OnItemClickListener<ChatMessageModel> itemClickListener,
                         final int position) {
        super.bindInfo(messageModel, itemClickListener, position);
        bindItemClickListener(messageModel, itemView, itemClickListener);
        // Both branches load into the same view, so a recycled holder always has its image
        // replaced. Blurred images go through BlurTransformation with radius 15 and sampling 3,
        // then a center crop, while others are only center-cropped.
        if (messageModel.isBlurred()) {
            Glide.with(context).load(ChatAttachedMsgUtil.parseThumbUrl(messageModel.getMessageText()))
                    .transform(new BlurTransformation(15, 3), new CenterCrop()).into(imageView);
        } else {
            Glide.with(context).load(ChatAttachedMsgUtil.parseThumbUrl(messageModel.getMessageText())).centerCrop().into(imageView);
        }
    }
}
