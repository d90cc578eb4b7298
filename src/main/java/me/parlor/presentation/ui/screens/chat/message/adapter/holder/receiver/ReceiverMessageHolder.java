/*
 * Base for received-message holders: after the common time and VIP binding, it chooses between the
 * VIP badge and the get-VIP image depending on whether the message is blurred.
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
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.MessageHolder;

public abstract class ReceiverMessageHolder extends MessageHolder {

    @BindView(R.id.get_vip_imageView)
    protected ImageView get_vip_imageView;

    protected ReceiverMessageHolder(final Context context, final View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel,
                         final OnItemClickListener<ChatMessageModel> itemClickListener,
                         final int position) {
        super.bindInfo(messageModel, itemClickListener, position);
        // A blurred message shows get_vip_imageView, and otherwise the VIP badge shows for a VIP
        // message.
        bindGetVip(messageModel.isVipMessage(), messageModel.isBlurred());
    }

    /**
     * Runs after MessageHolder has set the VIP badge, so it overrides that result and blur wins. A
     * blurred VIP message shows only the get-VIP image, and an unblurred non-VIP message hides
     * both. Both views are set in every branch, as a recycled holder needs.
     */
    private void bindGetVip(final boolean isVipMessage, final boolean isPrivatGetVip) {
        if (isPrivatGetVip) {
            get_vip_imageView.setVisibility(View.VISIBLE);
            isVip_imageView.setVisibility(View.GONE);
        } else {
            isVip_imageView.setVisibility(isVipMessage ?  View.VISIBLE : View.GONE);
            get_vip_imageView.setVisibility(View.GONE);
        }
    }
}
