/*
 * Represents a call record message. After the base header is stored, the constructor reads each
 * call detail (duration, start and end times, ratings, users, end reason and more) straight from
 * the incoming JSON object. Getters expose the values, and the @SerializedName keys let the object
 * be written back out under the same names through PusherEventWrapper.toString.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class CDR_Event extends PusherEventWrapper {
    public static final String DURATION = "duration";
    public static final String END_AT = "end_time";
    public static final String START_AT = "start_time";
    public static final String PASS_NUM = "pass_num";
    public static final String ENDED_By = "ended_by";
    public static final String END_REASON = "end_reason";
    public static final String ALGORITM = "algorithm";
    public static final String TOPIC = "topic";
    public static final String LOCAL_RATING = "rating";
    public static final String REMOTE_RATING = "they_rated_you";
    public static final String LOCAL_USER = "localUser";
    public static final String REMOTE_USER = "remoteUser";
    /**
     * The constructor reads these keys from the top level of the message object the parser passes
     * in, not from a nested block.
     */
    @SerializedName(DURATION)
    int duration;
    @SerializedName(END_AT)
    long endAt;
    @SerializedName(START_AT)
    long startAt;
    @SerializedName(PASS_NUM)
    int passNum;
    @SerializedName(ENDED_By)
    String endedBy;
    @SerializedName(END_REASON)
    String endReason;
    @SerializedName(ALGORITM)
    String algorithm;
    @SerializedName(TOPIC)
    String topic;
    /**
     * These are Integer rather than int, but the constructor fills them with getAsInt. They stay
     * null only when the input is not a JsonObject.
     */
    @SerializedName(LOCAL_RATING)
    Integer localRating;
    @SerializedName(REMOTE_RATING)
    Integer remoteRating;
    @SerializedName(LOCAL_USER)
    String localUser;
    @SerializedName(REMOTE_USER)
    String remoteUser;

    /**
     * Each of the twelve keys must be present with a non-null primitive value. JsonObject.get
     * returns null for a missing key, so the chained getAs call throws, and a JSON null throws
     * too. If the element is not a JsonObject, all fields keep Java defaults (0 and null).
     */
    public CDR_Event(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            JsonObject json = (JsonObject) jsonObjcet;
            duration = json.get(DURATION).getAsInt();
            topic = json.get(TOPIC).getAsString();
            localRating = json.get(LOCAL_RATING).getAsInt();
            remoteRating = json.get(REMOTE_RATING).getAsInt();
            algorithm = json.get(ALGORITM).getAsString();
            endedBy = json.get(ENDED_By).getAsString();
            // start_time and end_time are read as long, with no unit conversion here.
            startAt = json.get(START_AT).getAsLong();
            endAt = json.get(END_AT).getAsLong();
            passNum = json.get(PASS_NUM).getAsInt();
            endReason = json.get(END_REASON).getAsString();
            localUser = json.get(LOCAL_USER).getAsString();
            remoteUser = json.get(REMOTE_USER).getAsString();
        }
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getEndReason() {
        return endReason;
    }

    public String getEndedBy() {
        return endedBy;
    }

    public Integer getLocalRating() {
        return localRating;
    }

    public String getLocalUser() {
        return localUser;
    }

    public int getPassNum() {
        return passNum;
    }

    public Integer getRemoteRating() {
        return remoteRating;
    }

    public String getRemoteUser() {
        return remoteUser;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getTopic() {
        return topic;
    }
}
