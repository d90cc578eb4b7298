/*
 * Adapts one chat message for display relative to the current user: whether they sent it, whether
 * its VIP content must be blurred, and its time and date as English-formatted strings. Models
 * order by the message's own priority value, highest first. They compare equal when both the
 * underlying message and the VIP fan zone flag match.
 */
package me.parlor.domain.data.entity.chat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.util.TimeUtil;

public class ChatMessageModel implements Comparable<ChatMessageModel> {

    private MessageType messageType;
    private final ChatMessage chatMessage;
    private boolean isVipFanzone;
    private final long currentUserId;
    /**
     * Day bucket of the message date, computed once in the constructor by
     * TimeUtil.cutTimeFromDate; it is public and mutable, so callers can overwrite it.
     */
    public long onlyDayTimeSlot;

    public ChatMessageModel(long currentUserId, MessageType messageType, ChatMessage chatMessage, boolean isVipFanzone) {
        this.currentUserId = currentUserId;
        this.messageType = messageType;
        this.chatMessage = chatMessage;
        this.isVipFanzone = isVipFanzone;
        this.onlyDayTimeSlot = TimeUtil.cutTimeFromDate(chatMessage.getDate());
    }

    public boolean isSenderMessage() {
        // Compares the message's author id with the current user id given at construction.
        return chatMessage.getFirebaseUserId() == currentUserId;
    }

    public boolean isBlurred() {
        // A VIP message is blurred only when the chat is not a VIP fan zone; setIsVipFanzone can
        // flip this later.
        return chatMessage.isVip() && !isVipFanzone;
    }

    public String getMessageText() {
        return chatMessage.getPayload();
    }

    public String getTime() {
        Long value = chatMessage.getDate();
        // Builds a new formatter on each call, using the device's default time zone and a 24-hour
        // clock, so 3:07 pm renders as 15:07.
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(value);
    }

    public String getDate() {
        Long value = chatMessage.getDate();
        // Full English month name and two-digit day, e.g. March 05.
        return new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(value);
    }

    public boolean isVipMessage() {
        return chatMessage.isVip();
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    /**
     * The flag also takes part in equals and hashCode, so changing it on a model held in a hash
     * set or map changes its hash.
     */
    public void setIsVipFanzone(boolean isVipFanzone) {
        this.isVipFanzone = isVipFanzone;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public long getOnlyDayTime() {
        return onlyDayTimeSlot;
    }

    @Override
    public int compareTo(ChatMessageModel chatMessageModel) {
        // Other minus this, so the message with the larger priority sorts first.
        return (int) (chatMessageModel.getChatMessage().getPriority() - chatMessage.getPriority());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessageModel that = (ChatMessageModel) o;

        if (isVipFanzone != that.isVipFanzone) return false;
        return chatMessage.equals(that.chatMessage);

    }

    @Override
    public int hashCode() {
        int result = chatMessage.getPayload().hashCode();
        result = 31 * result + (isVipFanzone ? 1 : 0);
        return result;
    }
}
