/*
 * Holds what is needed to show one chat thread. The thread details, thread record, chat creator
 * and current user are fixed at construction; the companion info, last message and the VIP and
 * admin flags are filled in later through setters. The creator's id is compared with the thread
 * id, and the current user with the creator, to sort a chat into fan club, fan zone or ordinary
 * chat. That choice decides where getRemoteUserInfo looks, and every field round-trips through a
 * Parcel.
 */
package me.parlor.domain.data.entity.thread;

import android.os.Parcel;
import android.os.Parcelable;

import me.parlor.domain.data.entity.UserInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatDetails;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;

public class ChatInfo implements Parcelable {
    private final ChatDetails chatDetails;
    private final UserThread userThread;
    private final UserInfo chatCreatorUserInfo;
    private final UserInfo currentUserInfo;
    /**
     * Null until setCompanionsInfo is called; getRemoteUserInfo reads it for ordinary chats.
     */
    private CompanionsInfo companionsInfo;
    private ChatMessage lastChatMessage;
    private boolean isVipFanzone;
    private boolean isAdmin;

    /**
     * The fourth argument is stored as the chat creator, not as a remote user.
     */
    public ChatInfo(final ChatDetails chatDetails, final UserThread userThread, final UserInfo currentUser, final UserInfo centralUser) {
        this.chatDetails = chatDetails;
        this.userThread = userThread;
        this.chatCreatorUserInfo = centralUser;
        this.currentUserInfo = currentUser;
    }

    /**
     * Fan club and fan zone chats answer with the creator. Any other chat needs companionsInfo set
     * first, or this throws a NullPointerException, and a companions info built by fanClubChat
     * yields null here.
     */
    public UserInfo getRemoteUserInfo() {
        final UserInfo remoteUserInfo;
        if (isFanZona() || isFanClub()) {
            remoteUserInfo = getChatCreatorUserInfo();
        } else {
            remoteUserInfo = getCompanionsInfo().getCompanionUserInfo();
        }
        return remoteUserInfo;
    }

    @Override
    public String toString() {
        return "ChatInfo{" +
                " \nchatDetails=" + chatDetails +
                ", userThread=" + userThread +
                ", chatCreatorUserInfo=" + chatCreatorUserInfo +
                ", currentUserInfo=" + currentUserInfo +
                ", companionsInfo=" + companionsInfo +
                ", lastChatMessage=" + lastChatMessage +
                ", isVipFanzone=" + isVipFanzone +
                '}';
    }

    /**
     * True when the thread id is the creator's id as text and the current user is the creator,
     * e.g. creator 42, thread "42", current user 42. With current user 7 the same thread is a fan
     * zone instead, and with thread "9" it is neither, so at most one of the two checks holds.
     */
    public boolean isFanClub() {
        return currentUserInfo.equals(chatCreatorUserInfo)
                && String.valueOf(chatCreatorUserInfo.getUserId()).equals(userThread.getThreadId());
    }

    public boolean isFanZona() {
        return !currentUserInfo.equals(chatCreatorUserInfo)
                && String.valueOf(chatCreatorUserInfo.getUserId()).equals(userThread.getThreadId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order field for field; a null
        // parcelable is written as a null marker and read back as null.
        dest.writeParcelable(this.chatDetails, flags);
        dest.writeParcelable(this.userThread, flags);
        dest.writeParcelable(this.chatCreatorUserInfo, flags);
        dest.writeParcelable(this.currentUserInfo, flags);
        dest.writeParcelable(this.companionsInfo, flags);
        dest.writeParcelable(this.lastChatMessage, flags);
        // Each boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isVipFanzone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    }

    protected ChatInfo(Parcel in) {
        this.chatDetails = in.readParcelable(ChatDetails.class.getClassLoader());
        this.userThread = in.readParcelable(UserThread.class.getClassLoader());
        this.chatCreatorUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.currentUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.companionsInfo = in.readParcelable(CompanionsInfo.class.getClassLoader());
        this.lastChatMessage = in.readParcelable(ChatMessage.class.getClassLoader());
        this.isVipFanzone = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        public ChatInfo createFromParcel(Parcel source) {
            return new ChatInfo(source);
        }

        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    public UserInfo getChatCreatorUserInfo() {
        return chatCreatorUserInfo;
    }

    public ChatDetails getChatDetails() {
        return chatDetails;
    }

    public CompanionsInfo getCompanionsInfo() {
        return companionsInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public ChatMessage getLastChatMessage() {
        return lastChatMessage;
    }

    public UserThread getUserThread() {
        return userThread;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isVipFanzone() {
        return isVipFanzone;
    }

    public void setAdmin(final boolean admin) {
        isAdmin = admin;
    }

    public void setCompanionsInfo(final CompanionsInfo companionsInfo) {
        this.companionsInfo = companionsInfo;
    }

    public void setLastChatMessage(final ChatMessage chatMessage) {
        lastChatMessage = chatMessage;
    }

    public void setVipFanzone(final boolean vipFanzone) {
        isVipFanzone = vipFanzone;
    }
}
