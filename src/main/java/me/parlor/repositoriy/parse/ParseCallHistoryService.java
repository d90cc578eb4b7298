/*
 * Writes and reads the signed-in user's call records on the Parse server, each a blocking Parse
 * call wrapped in an Rx source, so it runs only on subscription and on the subscriber's thread.
 * Every read goes through query(), which keeps the rows whose local user is the current user,
 * fetches the linked remote user, topic and creator with each row, and sorts newest first; find
 * then applies paging. New records are tagged with the current user's object id.
 */
package me.parlor.repositoriy.parse;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.history.ICallHistoryRecord;
import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.components.pusher.events.CDR_Event;
import me.parlor.repositoriy.parse.tables.CallRecord;
import me.parlor.repositoriy.parse.tables.CallType;
import me.parlor.repositoriy.parse.tables.Topic;

/**
 * The signed-in user's call history, kept as CallRecord rows on the Parse server.
 */
public class ParseCallHistoryService implements ICallHistoryService {

    private final IUsersManager userService;

    public ParseCallHistoryService(IUsersManager userService) {
        this.userService = userService;
    }

    @Override
    public Completable addDirectCall(DirectCallModel directCall) {
        return Completable.fromAction(() -> new CallRecord(directCall, userService.getUserObjectId()).save());
    }

    @Override
    public Completable addDirectCallError(String objectId) {
        return Completable.fromAction(() -> {
            // A pointer by id only; save sends just the changed error field, so the rest of the
            // record stays as it was.
            CallRecord record = ParseObject.createWithoutData(CallRecord.class, objectId);
            record.setError("error");
            record.save();
        });
    }

    @Override
    public Completable addCallRelation(String loungeId, CDR_Event callEvent, long duration) {
        return Completable.fromAction(() -> new CallRecord(ParseObject.createWithoutData(Topic.class, loungeId),
                callEvent, duration, userService.getUserObjectId()).save());
    }

    @Override
    public Observable<List<ICallHistoryRecord>> getCallHistory() {
        // All call types at once, capped at the first 1000 rows of the newest-first order.
        return find(query(), 0, 1000);
    }

    @Override
    public Observable<List<ICallHistoryRecord>> getDirectCallHistory(int offset, int limit) {
        // The filter compares with a pointer to the CallType row, so only its object id has to
        // match.
        return find(query().whereEqualTo(CallRecord.CAL_TYPE,
                ParseObject.createWithoutData(CallType.class, CallType.DIRECT)), offset, limit);
    }

    @Override
    public Observable<List<ICallHistoryRecord>> getTopicCallHistory(int offset, int limit) {
        return find(query().whereEqualTo(CallRecord.CAL_TYPE,
                ParseObject.createWithoutData(CallType.class, CallType.TOPIC)), offset, limit);
    }

    @Override
    public Completable deleteCallHistoryRecord(String historyCallId) {
        return Completable.fromAction(() -> ParseObject.createWithoutData(CallRecord.class, historyCallId).delete());
    }

    private ParseQuery<CallRecord> query() {
        return ParseQuery.getQuery(CallRecord.class)
                .whereEqualTo(CallRecord.FIELD_LOCAL_USER,
                        ParseObject.createWithoutData(ParseUser.class, userService.getUserObjectId()))
                .include(CallRecord.FIELD_REMOTE_USER)
                .include(CallRecord.FIELD_TOPIC)
                .include(CallRecord.FIELD_CREATED_BY)
                .orderByDescending(CallRecord.START_AT);
    }

    private Observable<List<ICallHistoryRecord>> find(ParseQuery<CallRecord> query, int offset, int limit) {
        // Example: offset 20 and limit 10 skip the 20 newest rows and return the next 10, copied
        // into a list of the interface type.
        return Observable.fromCallable(() -> new ArrayList<ICallHistoryRecord>(
                query.setSkip(offset).setLimit(limit).find()));
    }
}
