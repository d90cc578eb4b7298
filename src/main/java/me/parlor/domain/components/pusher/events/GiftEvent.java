/*
 * Gift event carrying one animation number, either read from an incoming message or taken from a
 * GiftModel when sending.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.domain.data.entity.purchases.GiftType;

public class GiftEvent extends PusherEventWrapper {
    public static final String ANIMATION = "animation";
    @SerializedName(ANIMATION)
    int animation;

    /**
     * Requires a numeric "animation" key at the message top level, otherwise the call chain
     * throws.
     */
    public GiftEvent(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            animation = ((JsonObject) jsonObjcet).get(ANIMATION).getAsInt();
        }
    }

    public GiftEvent(String topickName, GiftModel animation) {
        super(topickName, EventTypeList.GIFT);
        // Stores only getType().getGift() from the model, so nothing else in GiftModel is sent.
        this.animation = animation.getType().getGift();
    }

    /**
     * Builds a new GiftType from the stored number on each call, so two calls return different
     * objects.
     */
    public GiftType getGiftType() {
        return new GiftType(animation);
    }

}
