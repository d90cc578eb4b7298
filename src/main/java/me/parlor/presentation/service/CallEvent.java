/*
 * Holds int codes for service and call events. They are plain ints, so a new constant must not
 * reuse an existing value. The codes are loosely grouped: 1xx registration and local controls, 2xx
 * call UI and state, 3xx user actions, and 4xx call flow.
 */
package me.parlor.presentation.service;

/**
 * Class with service events state constants for direct and casual call process
 */
public class CallEvent {

    public static final int REGISTRATION = 101;
    public static final int DEREGISTRATION = 102;

    public static final int KICK = 103;

    public static final int USER_MERGE = 300;
    public static final int ACCEPTED = 301;
    public static final int LOCAL_ACCEPTED = 302;
    public static final int DECLINE = 303;

    public static final int FACE_CHANGE = 304;

    public static final int REPORT = 320;


    // Call flow events
    public static final int FLUG = 403;
    public static final int NEXT = 401;
    public static final int RATE = 402;
    /**
     * RATE_SAVED is 4021, which is RATE (402) with a digit appended, rather than the next free
     * number after 404.
     */
    public static final int RATE_SAVED = 4021;

    public static final int CDR = 404;

    // simultaneous update call ui
    public static final int UPDATE_CALL_UI = 201;
    public static final int ROOM_DISCONNECTED = 202;

    // System time events
    public static final int START_TIMER = 119;

    /**
     * At 1001, this sits outside the three-digit ranges the other codes use.
     */
    public static final int CHANGE_AUDIO_CONTROL = 1001;

    // Local call events
    public static final int MUTE_MICRO = 111;
    public static final int MUTE_MICRO_RES = 112;
    public static final int SEARCHING = 203;

    public static final int GIFT_SEND = 310;
    public static final int GIFT_CATCH = 311;

    public static final int HOLDING = 204;
    public static final int READY = 205;
}
