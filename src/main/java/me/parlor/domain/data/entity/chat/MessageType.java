/*
 * Holds one message kind from the small MessageDef set and converts raw type codes into it. Raw
 * codes differ from MessageDef values: photo is raw 2 but MessageDef 1, and gifts are GIFT_PREFIX
 * plus an index.
 */
package me.parlor.domain.data.entity.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageType {

    @MessageDef
    private final int type;

    /**
     * Raw gift codes are GIFT_PREFIX plus one of the index constants below: 1000 stars, 1001
     * kisses, 1002 hearts.
     */
    public static final int GIFT_PREFIX = 1000;
    public static final int HEARTS_INDEX = 2;
    public static final int KISSES_INDEX = 1;
    public static final int STARS_INDEX = 0;

    public MessageType(@MessageDef int type) {
        this.type = type;
    }

    /**
     * Source-only annotation listing the allowed internal values; it is not kept at runtime, and
     * the constructor does not validate the value passed in.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageDef {
        int TEXT = 0;
        int PHOTO = 1;
        int GIFT_STARS = 2;
        int GIFT_KISSES = 3;
        int GIFT_HEARTS = 4;
    }

    public static final int TEXT_MESSAGE = 0;
    public static final int PHOTO_MESSAGE = 2;

    /**
     * Maps a raw code to a MessageType; any code not matched, such as 1 or 1003, falls back to
     * TEXT.
     */
    public static MessageType convertFormType(int type) {
        if (type == TEXT_MESSAGE) {
            return new MessageType(MessageDef.TEXT);
        } else if (type == PHOTO_MESSAGE) {
            return new MessageType(MessageDef.PHOTO);
        } else if (type == GIFT_PREFIX + STARS_INDEX) {
            return new MessageType(MessageDef.GIFT_STARS);
        } else if (type == GIFT_PREFIX + HEARTS_INDEX) {
            return new MessageType(MessageDef.GIFT_HEARTS);
        } else if (type == GIFT_PREFIX + KISSES_INDEX) {
            return new MessageType(MessageDef.GIFT_KISSES);
        } else {
            return new MessageType(MessageDef.TEXT);
        }
    }

    @Override
    public String toString() {
        return "MessageType{" +
                "type=" + getTypeString() +
                '}';
    }

    /**
     * Unknown values print as TEXT, the same fallback that convertFormType uses.
     */
    private String getTypeString() {
        switch (type) {
            case MessageDef.PHOTO: {
                return "PHOTO";
            }
            case MessageDef.GIFT_STARS: {
                return "GIFT_STARS";
            }
            case MessageDef.GIFT_HEARTS: {
                return "GIFT_HEARTS";
            }
            case MessageDef.GIFT_KISSES: {
                return "GIFT_KISSES";
            }
            case MessageDef.TEXT:
            default:
                return "TEXT";
        }
    }

    public int getType() {
        return type;
    }
}
