/*
 * Maps the "Relationships" Parse class, a row that links a local user to a remote user through a
 * pointer to a RelationshipType, and builds the queries that read those rows. The constructor
 * stores pointer-only user objects built from IDs, so creating a row needs no fetch. Every finder
 * leaves out rows whose state field is false, and findForRelation adds a type filter to the
 * single-pair finder. The getters cast stored pointers to the app's user and type subclasses.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Collection;

@ParseClassName("Relationships")
public class Relationship
    extends ParseObject {

  public static final String FIELD_LOCAL_USER = "localUser";

  public static final String FIELD_REMOTE_USER = "remoteUser";

  public static final String FIELD_RELATIONSHIP = "relationship";

  public static final String FIELD_STATE = "state";

  public Relationship() {
    super();
  }

  /**
   * The state field is not set here; the finders filter only on state being false.
   */
  public Relationship(String localUserObjectId, String remoteUserId, RelationshipType relationType) {
    super();
    put(FIELD_LOCAL_USER, ParseUser.createWithoutData(ParseUser.class, localUserObjectId));
    put(FIELD_REMOTE_USER, ParseUser.createWithoutData(ParseUser.class, remoteUserId));
    put(FIELD_RELATIONSHIP, relationType);
  }

  public static ParseQuery<Relationship> findForLocalUser(String localUserObjectId) {
    ParseUser localUserRef = ParseObject.createWithoutData(ParseUser.class, localUserObjectId);

    ParseQuery<Relationship> query = ParseQuery.getQuery(Relationship.class);
    // Rows with state explicitly false are left out, so setting state to false hides a
    // relationship from every finder without deleting it.
    query.whereNotEqualTo(FIELD_STATE, false);
    query.whereEqualTo(FIELD_LOCAL_USER, localUserRef);
    // Both user pointers are fetched with the rows, so getLocalUser and getRemoteUser return
    // populated users rather than bare pointers.
    query.include(Relationship.FIELD_LOCAL_USER);
    query.include(Relationship.FIELD_REMOTE_USER);
    query.setLimit(1000);
    return query;
  }

  public static ParseQuery<Relationship> findForRemoteUser(String remoteUserObjectId) {
    ParseUser remoteUserRef = ParseObject.createWithoutData(ParseUser.class, remoteUserObjectId);
    ParseQuery<Relationship> query = ParseQuery.getQuery(Relationship.class);
    query.whereNotEqualTo(FIELD_STATE, false);
    query.whereEqualTo(FIELD_REMOTE_USER, remoteUserRef);
    query.include(Relationship.FIELD_LOCAL_USER);
    query.include(Relationship.FIELD_REMOTE_USER);
    query.setLimit(1000);
    return query;
  }

  /**
   * Unlike the one-sided finders, this sets no include and no limit, so the user fields come back
   * as pointers holding only their IDs.
   */
  public static ParseQuery<Relationship> findForUsers(String localUserObjectId, String remoteUserId) {
    ParseUser localUserRef = ParseUser.createWithoutData(ParseUser.class, localUserObjectId);
    ParseUser remoteUserRef = ParseUser.createWithoutData(ParseUser.class, remoteUserId);

    ParseQuery<Relationship> query = ParseQuery.getQuery(Relationship.class);
    query.whereNotEqualTo(FIELD_STATE, false);
    query.whereEqualTo(FIELD_LOCAL_USER, localUserRef);
    query.whereEqualTo(FIELD_REMOTE_USER, remoteUserRef);

    return query;
  }

  public static ParseQuery<Relationship> findForUsers(String localUserObjectId, Collection<String> remoteUserIds) {
    ParseUser localUserRef = ParseUser.createWithoutData(ParseUser.class, localUserObjectId);

    // The remoteUser pointer must fall among this subquery's results, which are the users whose
    // objectId is in the collection; an empty collection matches no users and so no rows.
    ParseQuery<ParseUser> remoteUserQuery = ParseUser.getQuery();
    remoteUserQuery.whereContainedIn("objectId", remoteUserIds);

    ParseQuery<Relationship> query = ParseQuery.getQuery(Relationship.class);
    query.whereNotEqualTo(FIELD_STATE, false);
    query.whereEqualTo(FIELD_LOCAL_USER, localUserRef);
    query.whereMatchesQuery(FIELD_REMOTE_USER, remoteUserQuery);

    return query;
  }

  public static ParseQuery<Relationship> findForRelation(String localUserId, String remoteUserId, RelationshipType
    relationType) {
    // Builds on the pair query, so the same state rule applies before the type filter is added.
    ParseQuery<Relationship> query = findForUsers(localUserId, remoteUserId);
    query.whereEqualTo(FIELD_RELATIONSHIP, relationType);
    return query;
  }

  public ParseUserWrapper getLocalUser() {
    return (ParseUserWrapper) getParseUser(FIELD_LOCAL_USER);
  }

  public ParseUserWrapper getRemoteUser() {
    return (ParseUserWrapper) getParseUser(FIELD_REMOTE_USER);
  }

  /**
   * Returns the side that is not the given user. If the remote user's ID equals objectId the local
   * user is returned, otherwise the remote one, even when objectId matches neither side. For local
   * A and remote B, passing B gives A, and passing A or C gives B.
   */
  public ParseUserWrapper getOtherUser(String objectId) {
    return getParseUser(FIELD_REMOTE_USER).getObjectId().equals(objectId) ?
      (ParseUserWrapper) getParseUser(FIELD_LOCAL_USER) :
      (ParseUserWrapper) getParseUser(FIELD_REMOTE_USER);
  }

  public RelationshipType getRelationType() {
    return (RelationshipType) getParseObject(FIELD_RELATIONSHIP);
  }
}
