/*
 * Turns one incoming pusher JSON message into a typed event object. deserialize first reads the
 * shared event header through BaseEvent, then switches on its type string. For a known type it
 * hands the whole top-level JSON object to the matching PusherEventWrapper subclass, whose
 * constructor pulls its own fields out of that object. Any type without a case becomes a plain
 * PusherEventWrapper that also keeps the parsed "dial" block.
 */
package me.parlor.domain.components.pusher;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import me.parlor.domain.components.pusher.events.BaseEvent;
import me.parlor.domain.components.pusher.events.CDR_Event;
import me.parlor.domain.components.pusher.events.DialClass;
import me.parlor.domain.components.pusher.events.EventTypeList;
import me.parlor.domain.components.pusher.events.FaceChangeEvent;
import me.parlor.domain.components.pusher.events.GiftEvent;
import me.parlor.domain.components.pusher.events.MatchEvent;
import me.parlor.domain.components.pusher.events.PingEvent;
import me.parlor.domain.components.pusher.events.PusherEvent;
import me.parlor.domain.components.pusher.events.PusherEventWrapper;
import me.parlor.domain.components.pusher.events.RateEvent;
import me.parlor.domain.components.pusher.events.RateSaved;
import me.parlor.domain.components.pusher.events.RelayEvent;

public class PusherParlorUserParser implements JsonDeserializer<PusherEventWrapper> {
    private static final String TAG = "ParlorPusher_seriolizer";

    @Override
    public PusherEventWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObjcet = json.getAsJsonObject();
        // A new default Gson reads the header, so type adapters registered on the Gson that called
        // this deserializer are not applied in this step. The type string it yields must be
        // non-null, since a switch on a null String throws NullPointerException.
        PusherEvent baseEvent = new Gson().fromJson(jsonObjcet, BaseEvent.class).getEvent();
        // A missing "dial" key gives a null object here and so a null DialClass. Only the default
        // branch below keeps it, because the subclass constructors store just the event.
        DialClass dc = context.deserialize(jsonObjcet.getAsJsonObject("dial"),DialClass.class);
        // Logs the full raw message at info level.
        Log.i(TAG, "deserialize: "+jsonObjcet);
        PusherEventWrapper result;
        // Case labels are EventTypeList constants. Example: type "cdr" builds a CDR_Event, which
        // needs every one of its keys at the top level of this same object.
        switch (baseEvent.getType()){
            case EventTypeList.CDR:
               result = new CDR_Event(baseEvent,jsonObjcet,context);
               break;
            case EventTypeList.MATCH:
                result = new MatchEvent(baseEvent,jsonObjcet,context);
                break;
            case EventTypeList.FACE_CHANGE:
                result = new FaceChangeEvent(baseEvent,jsonObjcet,context);
                break;
            case EventTypeList.RATE_SAVED:
                result = new RateSaved(baseEvent,jsonObjcet,context);
                break;

            case EventTypeList.RELAY:
                result = new RelayEvent(baseEvent,jsonObjcet,context);
                break;

            case EventTypeList.RATE:
                result = new RateEvent(baseEvent,jsonObjcet,context);
                break;

            case EventTypeList.PING:
                result = new PingEvent(baseEvent,jsonObjcet,context);
                break;
            case EventTypeList.GIFT:
                result = new GiftEvent(baseEvent,jsonObjcet,context);
                break;
            default:
                result = new PusherEventWrapper(baseEvent,dc);
        }

        return result;
    }
}
