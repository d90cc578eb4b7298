package me.parlor.repositoriy.cache.db.entity;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import me.parlor.R;

/**
 * A chat message that arrived by push, kept to build the chat notification from all the messages
 * not yet seen.
 */
@Entity(tableName = "PushMessage")
public class PushMessage {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int generatedId;

    @ColumnInfo(name = "message_id")
    public String messageId;

    @ColumnInfo(name = "chat_id")
    public String chatId;

    @ColumnInfo(name = "message_sender_entity_id")
    public long message_sender_id;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "message_send_utl_time")
    public Long message_time;

    @ColumnInfo(name = "sender_name")
    public String senderName;

    @ColumnInfo(name = "sender_id")
    public String senderId;

    @ColumnInfo(name = "sender_profile_picture")
    public String senderProfilePic;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    /** The text to show: the message, or for an image the words that say an image came. */
    public String getNormalMeessage(Context context) {
        return imageUrl != null ? context.getString(R.string.send_you_an_image) : message;
    }
}
