/*
 * Record of a direct call between a creator and a companion, each with a status string from
 * DirectCallStatuses. createNewCall builds the first write map from a DirectCallModel, while toMap
 * rebuilds a map from a loaded entity. isBothActepted checks whether both sides have accepted.
 * Fields names the database keys that both map builders share.
 */
package me.parlor.repositoriy.firebase.entity.call;

import android.text.TextUtils;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.repositoriy.firebase.FirebaseConstants;
import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

@IgnoreExtraProperties
public class FirebaseCallEntity extends BaseFirebaseEntity {
  // Server variables
  public String inviteId;
  public Long createdAt;

  // Creator variables
  public String creatorObjectId;
  public String creatorStatus;

  // Companion Variables
  public String companionObjectId;
  public String companionStatus;

  /**
   * The creator starts as ACCEPTED and the companion as PENDING, so isBothActepted stays false
   * until the companion's status becomes ACCEPTED. This map also carries FIREBASE_ID, a key that
   * toMap never writes.
   */
  public static Map<String, Object> createNewCall(DirectCallModel model) {
    Map<String, Object> map = new HashMap<>();
    map.put(Fields.INVITE_ID, model.getInvite_id());
    map.put(Fields.CREATED_AT, FirebaseConstants.SERVER_TIME);

    map.put(Fields.CREATOR_OBJECT_ID, model.getCreator_objectId());
    map.put(Fields.CREATOR_STATUS, DirectCallStatuses.ACCEPTED);

    map.put(Fields.COMPANION_OBJECT_ID, model.getTarget_objectId());
    map.put(Fields.COMPANION_STATUS, DirectCallStatuses.PENDING);

    map.put(Fields.FIREBASE_ID, model.getFirebaseId());

    return map;
  }

  @Exclude
  @Override
  public Map<String, Object> toMap() {
    HashMap<String, Object> map = new HashMap<>();
    map.put(Fields.INVITE_ID, inviteId);
    // A record loaded without createdAt gets the server timestamp placeholder, so the database
    // fills in the time instead of storing null.
    map.put(Fields.CREATED_AT, createdAt != null ? createdAt : getServerDate());

    // Creator fields
    map.put(Fields.CREATOR_OBJECT_ID, creatorObjectId);
    map.put(Fields.CREATOR_STATUS, creatorStatus);

    map.put(Fields.COMPANION_OBJECT_ID, companionObjectId);
    map.put(Fields.COMPANION_STATUS, companionStatus);
    return map;
  }

  /**
   * TextUtils.equals treats null as unequal to ACCEPTED, so a missing status counts as not
   * accepted; both statuses must be exactly "accepted".
   */
  public boolean isBothActepted() {
    return TextUtils.equals(DirectCallStatuses.ACCEPTED, companionStatus) &&
        TextUtils.equals(DirectCallStatuses.ACCEPTED, creatorStatus);
  }

  @Override
  public String toString() {
    return "FirebaseCallEntity{" +
        "inviteId='" + inviteId + '\'' +
        ", createdAt=" + createdAt +
        ", creatorObjectId='" + creatorObjectId + '\'' +
        ", creatorStatus='" + creatorStatus + '\'' +
        ", companionObjectId='" + companionObjectId + '\'' +
        ", companionStatus='" + companionStatus + '\'' +
        ", key='" + key + '\'' +
        ", priority=" + priority +
        '}';
  }

  /**
   * Status strings stored in creatorStatus and companionStatus and compared verbatim.
   */
  public interface DirectCallStatuses {
    String ACCEPTED = "accepted";
    String DECLINED = "decline";
    String OFFLINE = "offline";
    String PENDING = "pending";
  }

  /**
   * Database keys; they match the public field names, so the snapshot mapper and both map builders
   * agree.
   */
  public interface Fields {
    String INVITE_ID           = "inviteId";
    String CREATED_AT          = "createdAt";
    String CREATOR_OBJECT_ID   = "creatorObjectId";
    String CREATOR_STATUS      = "creatorStatus";
    String COMPANION_OBJECT_ID = "companionObjectId";
    String COMPANION_STATUS    = "companionStatus";
    String FIREBASE_ID         = "firebaseId";
  }

  public String getCompanionObjectId() {
    return companionObjectId;
  }

  public String getCompanionStatus() {
    return companionStatus;
  }

  public String getCreatorObjectId() {
    return creatorObjectId;
  }

  public String getCreatorStatus() {
    return creatorStatus;
  }

  public String getInviteId() {
    return inviteId;
  }
}
