/*
 * Builds a Gson that routes PusherEventWrapper and RegisterEvent through PusherParlorUserParser.
 * PusherController uses it both to parse incoming event JSON and to serialize outgoing events, and
 * each call builds a new instance.
 */
package me.parlor.domain.components.pusher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.parlor.domain.components.pusher.events.PusherEventWrapper;
import me.parlor.domain.components.pusher.events.RegisterEvent;

public class GsonPusherFactoryHelper {
    static public Gson getPusherGsonRuntimeFactory() {
        return new GsonBuilder()
                .registerTypeAdapter(PusherEventWrapper.class, new PusherParlorUserParser())
                .registerTypeAdapter(RegisterEvent.class, new PusherParlorUserParser())
                        .create();
    }
}
