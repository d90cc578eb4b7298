/*
 * Maps the "RelationshipType" Parse class, whose rows are a fixed set of kinds identified by
 * hard-coded object IDs. Each factory builds a pointer-only object for one ID and passes a display
 * name to setNameV4, and the is* checks compare getObjectId against the same constants.
 * Relationship stores these objects in its relationship field and reads them back through
 * getRelationType.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("RelationshipType")
public class RelationshipType
    extends ParseObject {

  public static final String CELEBRITY_FAN_VIP_OBJECT_ID = "A5SxhRMLXx";

  public static final String CELEBRITY_FAN_OBJECT_ID = "RoTqKAmDUr";

  public static final String FRIEND_OBJECT_ID = "GlfR3vhyIz";

  public static final String FAVORITE_OBJECT_ID = "SG9FjyrPTN";

  public static final String BLOCKED_OBJECT_ID = "F3o5I54DUJ";

  public static final String CELEBRITY_FAN_VIP_NAME = "CelebrityVIPFan";

  public static final String CELEBRITY_FAN_NAME = "CelebrityFan";

  public static final String FRIEND_NAME = "Friend";

  public static final String FAVORITE_NAME = "Favorite";

  public static final String BLOCKED_NAME = "Blocked";

  private static final String FIELD_NAME_V4 = "NameV4";

  public RelationshipType() {
    super();
  }

  /**
   * Creates the pointer without any server call; only the object ID is set, so the result can be
   * used at once as a field or query value.
   */
  public static RelationshipType celebrityFanVipType() {
    RelationshipType type = (RelationshipType) ParseObject.createWithoutData(RelationshipType.class, CELEBRITY_FAN_VIP_OBJECT_ID);
    type.setNameV4(CELEBRITY_FAN_VIP_NAME);
    return type;
  }

  public static RelationshipType celebrityFanType() {
    RelationshipType type = (RelationshipType) ParseObject.createWithoutData(RelationshipType.class, CELEBRITY_FAN_OBJECT_ID);
    type.setNameV4(CELEBRITY_FAN_NAME);
    return type;
  }

  public static RelationshipType favoriteType() {
    RelationshipType type = (RelationshipType) ParseObject.createWithoutData(RelationshipType.class, FAVORITE_OBJECT_ID);
    type.setNameV4(FAVORITE_NAME);
    return type;
  }

  public static RelationshipType friendType() {
    RelationshipType type = (RelationshipType) ParseObject.createWithoutData(RelationshipType.class, FRIEND_OBJECT_ID);
    type.setNameV4(FRIEND_NAME);
    return type;
  }

  public static RelationshipType blockedType() {
    RelationshipType type = (RelationshipType) ParseObject.createWithoutData(RelationshipType.class, BLOCKED_OBJECT_ID);
    type.setNameV4(BLOCKED_NAME);
    return type;
  }

  /**
   * Compares by object ID only, so it works on unfetched pointers; an object with no ID makes the
   * call throw a NullPointerException.
   */
  public boolean isVipFan() {
    return getObjectId().equals(CELEBRITY_FAN_VIP_OBJECT_ID);
  }

  public boolean isFan() {
    return getObjectId().equals(CELEBRITY_FAN_OBJECT_ID);
  }

  public boolean isFriend() {
    return getObjectId().equals(FRIEND_OBJECT_ID);
  }

  public boolean isFavorite() {
    return getObjectId().equals(FAVORITE_OBJECT_ID);
  }

  /**
   * Checks the same ID as isFan, so the two always agree; isCelebrityVipFan likewise matches
   * isVipFan.
   */
  public boolean isCelebrityFan() {
    return getObjectId().equals(CELEBRITY_FAN_OBJECT_ID);
  }

  public boolean isCelebrityVipFan() {
    return getObjectId().equals(CELEBRITY_FAN_VIP_OBJECT_ID);
  }

  public boolean isBlocked() {
    return getObjectId().equals(BLOCKED_OBJECT_ID);
  }

  // The name is not stored on the object.
  public void setNameV4(String name) {
  }
}
