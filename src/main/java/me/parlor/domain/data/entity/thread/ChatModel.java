/*
 * Describes a chat to open, built by one of three Factory methods: from a ready ChatInfo, from a
 * plain user id, or from a celebrity user id, with the other two left null. A ChatInfo can be
 * attached later with bindChatInfo, and block flags and object ids are recorded through setters.
 * The whole state round-trips through a Parcel.
 */
package me.parlor.domain.data.entity.thread;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatModel implements Parcelable {

    /**
     * Null unless the model came from openChatWithUser.
     */
    private final Long remoteUserId;
    /**
     * Null unless the model came from openCelebrityChat.
     */
    private final Long celebrityUserId;
    private ChatInfo chatInfo;

    private boolean blockedByLocalUser;
    private boolean blockedByRemoteUser;
    private String localObjectUserId;
    private String remoteObjectUserId;

    /**
     * Private, so the Factory methods and the Parcel constructor are the only ways to build one.
     */
    private ChatModel(final ChatInfo chatInfo, final Long chatWithUserId, final Long chatWithCelebrityId) {
        this.chatInfo = chatInfo;
        this.remoteUserId = chatWithUserId;
        this.celebrityUserId = chatWithCelebrityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long ids because they can be null, which writeLong could not
        // carry; readValue in the Parcel constructor restores null or the boxed value, and both
        // sides must keep the same field order.
        dest.writeValue(this.remoteUserId);
        dest.writeValue(this.celebrityUserId);
        dest.writeParcelable(this.chatInfo, flags);
        dest.writeByte(this.blockedByLocalUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blockedByRemoteUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.localObjectUserId);
        dest.writeString(this.remoteObjectUserId);
    }

    protected ChatModel(Parcel in) {
        this.remoteUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.celebrityUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.chatInfo = in.readParcelable(ChatInfo.class.getClassLoader());
        this.blockedByLocalUser = in.readByte() != 0;
        this.blockedByRemoteUser = in.readByte() != 0;
        this.localObjectUserId = in.readString();
        this.remoteObjectUserId = in.readString();
    }

    public static final Parcelable.Creator<ChatModel> CREATOR = new Parcelable.Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel source) {
            return new ChatModel(source);
        }

        @Override
        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };

    /**
     * Replaces any current ChatInfo, so a model built from an id can be given its chat data
     * afterwards.
     */
    public void bindChatInfo(final ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public Long getCelebrityUserId() {
        return celebrityUserId;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public String getLocalObjectUserId() {
        return localObjectUserId;
    }

    public String getRemoteObjectUserId() {
        return remoteObjectUserId;
    }

    public Long getRemoteUserId() {
        return remoteUserId;
    }

    public boolean isBlockedByLocalUser() {
        return blockedByLocalUser;
    }

    public boolean isBlockedByRemoteUser() {
        return blockedByRemoteUser;
    }

    public void setBlockedByLocalUser(final boolean blockedByLocalUser) {
        this.blockedByLocalUser = blockedByLocalUser;
    }

    public void setBlockedByRemoteUser(final boolean blockedByRemoteUser) {
        this.blockedByRemoteUser = blockedByRemoteUser;
    }

    public void setLocalObjectUserId(final String localObjectUserId) {
        this.localObjectUserId = localObjectUserId;
    }

    public void setRemoteObjectUserId(final String remoteObjectUserId) {
        this.remoteObjectUserId = remoteObjectUserId;
    }

    public static class Factory {
        public static ChatModel haveDataForChat(ChatInfo chatInfo) {
            return new ChatModel(chatInfo, null, null);
        }

        /**
         * The long argument is boxed into remoteUserId; chatInfo stays null until bindChatInfo is
         * called.
         */
        public static ChatModel openChatWithUser(long userId) {
            return new ChatModel(null, userId, null);
        }

        public static ChatModel openCelebrityChat(long userId) {
            return new ChatModel(null, null, userId);
        }
    }
}
