/*
 * Chat-list row for fanzone chats that adds a VIP marker and a last-message line. That line hides
 * VIP messages when the fanzone is not VIP. bindInfo runs the base binding, then bindLastMessage,
 * then bindVipFanzone, and all of them read the model's chat info.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatInfoModel;
import me.parlor.domain.data.entity.chat.MessageType;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.util.ChatAttachedMsgUtil;

public class FanzoneChatHolder extends ChatHolder {

    @BindView(R.id.vipFanzoneImage)
    protected ImageView mVipFanzoneImage;

    public FanzoneChatHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindInfo(ChatInfoModel chatInfoModel) {
        super.bindInfo(chatInfoModel);

        bindLastMessage(chatInfoModel.getChatInfo().getCurrentUserInfo().getUserId(),
                chatInfoModel.getMessageType(), chatInfoModel.getChatInfo().getLastChatMessage(), chatInfoModel.getChatInfo().isVipFanzone());
        bindVipFanzone(chatInfoModel.getChatInfo().isVipFanzone());
    }

    private void bindVipFanzone(boolean isVipFanzone) {
        // INVISIBLE keeps the marker's space, so rows line up whether or not the chat is VIP.
        mVipFanzoneImage.setVisibility(isVipFanzone ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindLastMessage(long currentUserId, MessageType messageType, ChatMessage lastMessage, boolean isVipFanZone) {
        String lastMsgText = lastMessage != null ? lastMessage.getPayload() : null;

        // Covers both a null last message and an empty payload. The time view is hidden because
        // there is no date to show.
        if (TextUtils.isEmpty(lastMsgText)) {
            mLastMessage.setText(R.string.no_messages);
            mLastMessageDiff.setVisibility(View.GONE);
        } else {
            // A VIP message in a non-VIP fanzone shows only dots, and its text is never checked
            // for gifts or images. The time is still shown below.
            if (lastMessage.isVip() && !isVipFanZone) {
                mLastMessage.setText("........");
            } else {
                // For type codes 2, 3 or 4 with a known sender, the payload is replaced. It
                // becomes chat_got_gift when someone else sent it (e.g. sender 5, current user 7)
                // and chat_gift_sent when the ids match.
                if (messageType != null && lastMessage.getFirebaseUserId() != null && (messageType.getType() == 4 || messageType.getType() == 2 || messageType.getType() == 3)) {
                    if (lastMessage.getFirebaseUserId() != currentUserId) {
                        lastMsgText = mLastMessage.getContext().getString(R.string.chat_got_gift);
                    } else {
                        lastMsgText = mLastMessage.getContext().getString(R.string.chat_gift_sent);
                    }
                }
                mLastMessage.setText(ChatAttachedMsgUtil.isAttachedImage(lastMsgText) ? mLastMessage.getContext().getString(R.string.image) : lastMsgText);
            }

            mLastMessageDiff.setVisibility(View.VISIBLE);
            mLastMessageDiff.setTime(lastMessage.getDate());
        }
    }
}
