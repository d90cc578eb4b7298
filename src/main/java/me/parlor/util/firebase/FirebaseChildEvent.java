/*
 * Immutable value carrying one child event from a Firebase query: the child's snapshot, the kind
 * of change, and the key of the preceding sibling when the listener supplied one.
 */
package me.parlor.util.firebase;

import com.google.firebase.database.DataSnapshot;

import me.parlor.repositoriy.firebase.EventType;

public class FirebaseChildEvent {

  private final DataSnapshot dataSnapshot;
  private final EventType eventType;
  private final String preViewName;

  public FirebaseChildEvent(DataSnapshot dataSnapshot, EventType eventType, String preViewName) {
    this.dataSnapshot = dataSnapshot;
    this.eventType = eventType;
    this.preViewName = preViewName;
  }

  /**
   * Used for removals, which have no preceding sibling, so the name is null.
   */
  public FirebaseChildEvent(DataSnapshot dataSnapshot, EventType eventType) {
    this(dataSnapshot, eventType, null);
  }

  public DataSnapshot getDataSnapshot() {
    return dataSnapshot;
  }

  public EventType getEventType() {
    return eventType;
  }

  public String getPreViewName() {
    return preViewName;
  }
}
