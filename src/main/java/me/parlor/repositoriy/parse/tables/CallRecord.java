/*
 * Builds call-history rows for the Parse "CallRecord" class and reads them back through
 * ICallHistoryRecord. Topic calls are built from a CDR_Event, optionally with a WebRTC duration.
 * Direct calls are built from a DirectCallModel. Every field is written through private setters
 * that call put with the key constants. Users, topic and call type are stored as pointers made
 * with createWithoutData, so their other fields are not loaded until fetched. No method here saves
 * the record, so a caller has to save it before it reaches the server.
 */
package me.parlor.repositoriy.parse.tables;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Calendar;
import java.util.Date;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.history.ICallHistoryRecord;
import me.parlor.domain.components.history.ITopic;
import me.parlor.domain.components.pusher.events.CDR_Event;
import me.parlor.domain.components.user.IUser;

@ParseClassName("CallRecord")
public class CallRecord extends ParseObject implements ICallHistoryRecord {


	public static final String NODE = "node";
	public static final String CALL_API_VERSION = "callApiVersion";
	public static final String END_AT = "callEnded";
	public static final String START_AT = "callStarted";
	public static final String LOCAL_RATING = "rating";
	public static final String PASS_NUM = "huntPasses";
	public static final String END_REASON = "endReason";
	public static final String REMOTE_RATING = "they_rated_you";
	public static final String ENDED_By = "endedBy";
	public static final String CAL_TYPE = "callType";
	public static final String FIELD_REMOTE_USER = "remoteUser";
	public static final String FIELD_TOPIC = "topic";
	public static final String DURATION = "duration";
	public static final String ALGORITM = "hunt";
	public static final String ERROR = "error";
	public static final String WEB_RTC_DURATION = "webrtcDuration";
	public static final String FIELD_LOCAL_USER = "localUser";
	public static final String FIELD_CREATED_BY = "createdBy";


	public CallRecord() {
	}


	/**
	 * Orients the row to the local user. If the CDR lists localUserId as its remote party but not
	 * as its local party, the two ids are swapped. For example, CDR local "B", remote "A" and
	 * localUserId "A" gives localUser A and remoteUser B. In every other case the CDR order is
	 * kept. Start and end values go through new Date(long), so they are read as epoch
	 * milliseconds.
	 */
	public CallRecord(ITopic topic, CDR_Event cdr, String localUserId) {
		// This literal is the same key as FIELD_TOPIC, which getTopic reads back.
		put("topic",topic);
		setCalType(ParseObject.createWithoutData(CallType.class, CallType.TOPIC));

		if (cdr.getRemoteUser().equals(localUserId) && !cdr.getLocalUser().equals(localUserId)) {
			setLocalUser(ParseObject.createWithoutData(ParseUser.class, cdr.getRemoteUser()));
			setRemoteUser(ParseObject.createWithoutData(ParseUser.class, cdr.getLocalUser()));
		} else {
			setLocalUser(ParseObject.createWithoutData(ParseUser.class, cdr.getLocalUser()));
			setRemoteUser(ParseObject.createWithoutData(ParseUser.class, cdr.getRemoteUser()));
		}
		setEndReason(cdr.getEndReason());
		// The ender is stored as a user pointer built from the CDR's id, not as the raw id string.
		setEndedBy(ParseObject.createWithoutData(ParseUser.class, cdr.getEndedBy()));
		setCallApiVersion(5);
		setDuration(cdr.getDuration());
		setLocalRating(cdr.getLocalRating());
		setRemoteRating(cdr.getRemoteRating());
		setAlgoritm(cdr.getAlgorithm());
		setStartAt(new Date(cdr.getStartAt()));
		setEndAt(new Date(cdr.getEndAt()));
		setPasNum(cdr.getPassNum());
	}


	/**
	 * Fills every field the topic-call constructor sets, then adds the WebRTC duration, stored as
	 * a long.
	 */
	public CallRecord(ITopic topic, CDR_Event cdr, long webRtcDuration, String localUserId){
		this(topic,cdr,localUserId);
		setWebRtcDuration( webRtcDuration);
	}

	/**
	 * A direct call gets only the fields known when the call starts. The start time is the
	 * device's current time. End time, duration, ratings and end reason stay unset. The topic
	 * points at one fixed Topic id, and node is a fixed string.
	 */
	public CallRecord(DirectCallModel fcm, String localUser){
		setCalType(ParseObject.createWithoutData(CallType.class, CallType.DIRECT));
		put("topic", ParseObject.createWithoutData(Topic.class, "1DZ0SBEqe2"));
		setCallApiVersion(5);
		setNode("test2");//TODO определить значение node
		setStartAt(Calendar.getInstance().getTime());
		setLocalUser(ParseObject.createWithoutData(ParseUser.class, localUser));
		setCreatedBy(ParseObject.createWithoutData(ParseUser.class, fcm.getCreator_objectId()));
		// The remote user is whichever party is not local. With creator "C" and target "T",
		// localUser "T" gives remote C, and any other localUser gives remote T. TextUtils.equals
		// also treats two nulls as equal.
		if (TextUtils.equals(localUser, fcm.getTarget_objectId()))
			setRemoteUser(ParseObject.createWithoutData(ParseUser.class, fcm.getCreator_objectId()));
		else
			setRemoteUser(ParseObject.createWithoutData(ParseUser.class, fcm.getTarget_objectId()));
	}

	private void setCalType(CallType val) {
		put(CAL_TYPE, val);
	}

	// версия апи
	public void setCallApiVersion(int callApiVersion){
		// The version is stored as a string, so 5 is saved as "5", not as a number.
		put(CALL_API_VERSION, Integer.toString(callApiVersion));
	}



	private void setLocalRating(Integer localRating){
		put(LOCAL_RATING, localRating);
	}

	private void setAlgoritm(String algoritm){
		put(ALGORITM, algoritm);
	}

	private void setPasNum(int passNum){
		put(PASS_NUM, passNum);
	}

	private void setEndAt(Date date) {
		put(END_AT, date);
	}

	private void setStartAt(Date date) {
		put(START_AT, date);
	}

	private void setRemoteRating(Integer remoteRating){
		put(REMOTE_RATING, remoteRating);
	}

	private void setDuration(int duration){
		put(DURATION, duration);
	}


	private void setWebRtcDuration(long duration){
		put(WEB_RTC_DURATION, duration);
	}


	private void setEndReason(String endReason){
		put(END_REASON, endReason);
	}

	private void setRemoteUser(ParseUser value) {
		put(FIELD_REMOTE_USER, value);
	}

	private void setCreatedBy(ParseUser value) {
		put(FIELD_CREATED_BY, value);
	}

	private void setLocalUser(ParseUser value) {
		put(FIELD_LOCAL_USER, value);
	}


	/**
	 * Returns null when no local user is stored. Otherwise the stored object must be a
	 * ParseUserWrapper for the cast to succeed.
	 */
	public ParseUser getLocalUser() {
		return (ParseUserWrapper) getParseObject(FIELD_LOCAL_USER);
	}

	/**
	 * The two setEndedBy overloads write the same key, one as a user pointer and one as a plain
	 * string.
	 */
	private void setEndedBy(ParseUser value) {put(ENDED_By, value);}

	private void setEndedBy(String value) {put(ENDED_By, value);}

	public void setNode(String nod){
		put(NODE, nod);
	}

	public void setError(String err){
		put(ERROR, err);
	}

	@Override
	public String getId() {
		return getObjectId();
	}


	@Override
	public IUser getRemoteUser() {
		return (ParseUserWrapper) getParseObject(FIELD_REMOTE_USER);
	}

	@Override
	public IUser getCreatedUser() {
		return (ParseUserWrapper) getParseObject(FIELD_CREATED_BY);
	}

	@Override
	public ITopic getTopic() {
		return (Topic)getParseObject(FIELD_TOPIC);
	}

	@Override
	public Date getCallTime() {
		return getCreatedAt();
	}

	@Override
	public CallType getCallType() {
		return (CallType) get(CAL_TYPE);
	}

	public int getDuration() {
		// getInt yields 0 when the key is absent, which is always the case for records built by
		// the direct-call constructor.
		return getInt(DURATION);
	}
}
