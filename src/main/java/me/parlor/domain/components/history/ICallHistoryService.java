/*
 * Contract for recording calls and reading or deleting call history. Writes and deletions complete
 * without a value. Reads emit lists of records, and two of them page with offset and limit.
 */
package me.parlor.domain.components.history;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.pusher.events.CDR_Event;

public interface ICallHistoryService {

    Completable addDirectCall(DirectCallModel directCall);

    Completable addDirectCallError(String objectId);

    Completable addCallRelation(String loungeId, CDR_Event callEvent, long duration);

    Observable<List<ICallHistoryRecord>> getCallHistory();

    /**
     * offset and limit select a page of direct-call records.
     */
    Observable<List<ICallHistoryRecord>> getDirectCallHistory(int offset, int limit);

    Observable<List<ICallHistoryRecord>> getTopicCallHistory(int offset, int limit);

    Completable deleteCallHistoryRecord(String historyCallId);
}
