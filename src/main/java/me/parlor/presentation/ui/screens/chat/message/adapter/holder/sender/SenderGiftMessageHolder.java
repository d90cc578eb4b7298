/*
 * Shows a gift icon in a sent chat message, picking the drawable from the message's numeric type
 * after the base holder has bound the shared message fields.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class SenderGiftMessageHolder extends SenderMessageHolder {

    @BindView(R.id.giftLogo_imageView)
    ImageView giftLogo_imageView;

    public SenderGiftMessageHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel, final OnItemClickListener<ChatMessageModel> listener, final int position) {
        super.bindInfo(messageModel, listener, position);

        // The icon is made visible again on every bind because the same holder may be bound again
        // after an earlier call hid it in the default branch.
        giftLogo_imageView.setVisibility(View.VISIBLE);

        // Gift message types: 2 = stars, 3 = kiss, 4 = heart
        switch (messageModel.getMessageType().getType()) {
            case 4:
                giftLogo_imageView.setImageResource(R.drawable.ic_heart_chat);
                break;
            case 3:
                giftLogo_imageView.setImageResource(R.drawable.ic_kiss_chat);
                break;
            case 2:
                giftLogo_imageView.setImageResource(R.drawable.ic_stars_chat);
                break;
            // Any other type, such as 1 or 5, hides the icon, so the earlier drawable that stays
            // on the view is never shown.
            default:
                giftLogo_imageView.setVisibility(View.GONE);
                break;

        }

    }
}
