/*
 * Match event holding the matched user's profile and a conversation id, both taken from the
 * incoming message.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import me.parlor.domain.components.pusher.PusherUserProfile;

public class MatchEvent extends PusherEventWrapper {
    public static final String CONVO_ID = "convo_id";
    public static final String PROFILE = "to";
    @SerializedName(PROFILE)
    PusherUserProfile user;
    @SerializedName(CONVO_ID)
    int convoId;

    public MatchEvent(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            JsonObject owner = (JsonObject) jsonObjcet;
            // Goes through the context, so adapters registered for PusherUserProfile apply. A
            // missing "to" key gives a null user instead of throwing.
            user = context.deserialize(owner.get(PROFILE), PusherUserProfile.class);
            // convo_id must be present and numeric, otherwise the chain throws.
            convoId = owner.get(CONVO_ID).getAsInt();
        }
    }

    public int getConvoId() {
        return convoId;
    }

    public PusherUserProfile getUser() {
        return user;
    }
}
