/*
 * Wraps a chat thread's remote info together with its locally cached read state and a message
 * type. It exposes a display name, an avatar URL and an unread flag. Its ordering puts fan club
 * threads first, then VIP fan zone, then fan zone, then ordinary chats, and within one tier the
 * thread with the newest last message comes first. Equality is by thread id, so two models of the
 * same thread match even when their cached state differs.
 */
package me.parlor.domain.data.entity.chat;

import android.text.TextUtils;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;

public class ChatInfoModel implements Comparable<ChatInfoModel> {

    private final MessageType messageType;
    private final ChatInfo chatInfo;
    /**
     * Local cache record; it must be non-null before isHasUnreadMessage is called, since that
     * method reads its lastReadMessageId directly.
     */
    private CashChatInfo cashChatInfo;

    public ChatInfoModel(ChatInfo chatInfo, CashChatInfo cashChatInfo, MessageType messageType) {
        this.chatInfo = chatInfo;
        this.cashChatInfo = cashChatInfo;
        this.messageType = messageType;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * Fan club threads show a fixed localized label from the string resources instead of a user
     * name; other threads use the remote user's name.
     */
    public String getRemoteContactName() {
        if (chatInfo.isFanClub()) {
            return ParlorApp.get().getApplicationContext().getString(R.string.fan_club);
        }

        return chatInfo.getRemoteUserInfo().getUserName();
    }

    /**
     * A fan club has no single remote user, so the current user's own avatar is returned.
     */
    public String getRemoteContactPicUrl() {
        if (chatInfo.isFanClub()) {
            return chatInfo.getCurrentUserInfo().getAvatarUrl();
        }

        return chatInfo.getRemoteUserInfo().getAvatarUrl();
    }

    /**
     * A thread is unread when the cached last-read id differs from the key of its latest message.
     * TextUtils.equals treats two nulls as equal, so a thread with no messages and no read id
     * reports nothing unread, while a thread with messages but no read id reports unread.
     */
    public boolean isHasUnreadMessage() {
        String lastMessageId = chatInfo.getLastChatMessage() != null ? chatInfo.getLastChatMessage().getKey() : null;
        return !TextUtils.equals(cashChatInfo.lastReadMessageId, lastMessageId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatInfoModel that = (ChatInfoModel) o;

        return chatInfo.getUserThread().getThreadId().equals(that.getChatInfo().getUserThread().getThreadId());
    }

    @Override
    public int hashCode() {
        return chatInfo.hashCode();
    }

    @Override
    public int compareTo(ChatInfoModel chatThread) {
        if (chatThread == null) {
            return 1;
        }

        // Same tier: a thread with a last message beats one without, and between two with messages
        // the later date comes first (timeThis 200 against timeOther 100 gives -1).
        if (getPriority() == chatThread.getPriority()) {
            ChatMessage thisLastMessage = chatInfo.getLastChatMessage();
            ChatMessage otherThreadLastMessage = chatThread.chatInfo.getLastChatMessage();
            if (thisLastMessage != null) {
                if (otherThreadLastMessage != null) {
                    long timeThis = thisLastMessage.getDate();
                    long timeOther = otherThreadLastMessage.getDate();
                    if (timeThis == timeOther) {
                        return 0;
                    } else {
                        return timeThis > timeOther ? -1 : 1;
                    }
                }

                return -1;
            } else {
                if (otherThreadLastMessage != null) {
                    return 1;
                } else {
                    // Neither thread has messages, so the creator user ids decide, larger id
                    // first, which keeps the order defined.
                    return Long.compare(chatThread.chatInfo.getChatCreatorUserInfo().getUserId(),
                            chatInfo.getChatCreatorUserInfo().getUserId());
                }
            }
        }

        // Different tiers: subtracting this priority from the other's puts the higher tier first,
        // e.g. fan club (4) against ordinary (1) gives 1 - 4 = -3.
        return chatThread.getPriority() - this.getPriority();
    }

    @Override
    public String toString() {
        return "ChatInfoModel{" +
                "\nmessageType=" + messageType +
                ",\nchatInfo=" + chatInfo +
                ",\nchatInfoCash=" + cashChatInfo +
                '}';
    }

    /**
     * Tier used by compareTo; the checks run from fan club downward, so a thread flagged several
     * ways takes the highest matching tier.
     */
    private int getPriority() {
        if (chatInfo.isFanClub()) {
            return 4;
        }

        if (chatInfo.isVipFanzone()) {
            return 3;
        }

        if (chatInfo.isFanZona()) {
            return 2;
        }

        return 1;
    }
}
