/*
 * Face change event with an image URL, either parsed from an incoming message or built in code to
 * send.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FaceChangeEvent extends PusherEventWrapper {

    public static final String IMAGE_URL = "imageUrl";
    public String imageUrl;

    /**
     * Reads "imageUrl" from the message top level. A missing key makes get return null, and
     * getAsString then throws.
     */
    public FaceChangeEvent(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            imageUrl = ((JsonObject) jsonObjcet).get(IMAGE_URL).getAsString();
        }

    }

    public FaceChangeEvent(String topickName, String url) {
        super(topickName, EventTypeList.FACE_CHANGE);
        imageUrl = url;
    }
}
