/*
 * Read-only view of one call history entry: its id, time and call type, the two users involved,
 * and the topic.
 */
package me.parlor.domain.components.history;

import java.util.Date;

import me.parlor.domain.components.user.IUser;
import me.parlor.repositoriy.parse.tables.CallType;

public interface ICallHistoryRecord {

    String getId();

    Date getCallTime();

    CallType getCallType();

    IUser getCreatedUser();

    IUser getRemoteUser();

    ITopic getTopic();
}
