/*
 * Common base for Firebase database records: it holds the node key and priority read from a
 * snapshot, asks each subclass for a map to write, and identifies records by key alone in equals
 * and hashCode.
 */
package me.parlor.repositoriy.firebase.entity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.util.Map;

@IgnoreExtraProperties
public abstract class BaseFirebaseEntity {
  public String key;
  public double priority;

  public BaseFirebaseEntity() {

  }

  public BaseFirebaseEntity(DataSnapshot snapshot) {
    key = snapshot.getKey();
    // A missing priority unboxes null and throws, and so does a non-Double value; either way the
    // exception is dropped and priority stays 0.0.
    try {
      priority = (Double) snapshot.getPriority();
    } catch (Exception e) {
      //nothing
    }
  }

  /**
   * Placeholder that the database replaces with its own clock on write.
   */
  protected Object getServerDate() {
    return ServerValue.TIMESTAMP;
  }

  @Exclude
  public abstract Map<String, Object> toMap();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BaseFirebaseEntity that = (BaseFirebaseEntity) o;

    return key != null ? key.equals(that.key) : that.key == null;
  }

  @Override
  public int hashCode() {
    return key != null ? key.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "BaseFirebaseEntity{" +
        "key='" + key + '\'' +
        ", priority=" + priority +
        '}';
  }

  public String getKey() {
    return key;
  }

  public double getPriority() {
    return priority;
  }
}
