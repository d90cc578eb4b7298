package me.parlor.repositoriy.cache.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The last message that the user read in a chat, kept to tell whether the chat has unread messages.
 */
@Entity(tableName = "CHAT_CASH")
public class CashChatInfo {
    @PrimaryKey
    @NonNull
    public String chatId = "";

    @ColumnInfo(name = "LAST_READ_MESSAGE_ID")
    public String lastReadMessageId;

    public CashChatInfo() {
    }

    @Ignore
    public CashChatInfo(@NonNull String chatId, String lastReadMessageId) {
        this.chatId = chatId;
        this.lastReadMessageId = lastReadMessageId;
    }
}
