/*
 * Every single-user look-up by numeric id goes through findByUserId. findQuietly turns its
 * failures into null, so the object id, nickname and picture getters return null both when no user
 * matches and when the query fails.
 */
package me.parlor.repositoriy.parse;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.parlor.domain.components.user.IUser;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

/**
 * Blocking look-ups of users on the Parse server, by object id or by the numeric user id; run them
 * off the main thread.
 */
public class ParseUserController {

    public static ParseUserWrapper getParseUser(String objectId) throws ParseException {
        // The cast holds because ParseUserWrapper is registered as the user subclass.
        return (ParseUserWrapper) ParseUser.getQuery().get(objectId);
    }

    public IUser getUserByFirebaseId(long userId) throws ParseException {
        return findByUserId(userId);
    }

    public String getUserObjectId(long userId) {
        ParseUserWrapper user = findQuietly(userId);
        return user == null ? null : user.getObjectId();
    }

    public ArrayList<String> getUsersObjectIds(Collection<?> userIds) {
        ArrayList<String> objectIds = new ArrayList<>();
        try {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // Example: ids 3 and 9 return the object ids of the users found with either id; ids
            // with no user are simply absent.
            query.whereContainedIn(ParseUserWrapper.FIELD_USER_ID, userIds);
            for (ParseUser user : query.find()) {
                objectIds.add(user.getObjectId());
            }
        } catch (ParseException e) {
            // The query failed; report it rather than pass it off as no users.
            throw new RuntimeException(e);
        }
        return objectIds;
    }

    public String getNickname(long userId) {
        ParseUserWrapper user = findQuietly(userId);
        return user == null ? null : user.getNickname();
    }

    public String getProfilePicURL(long userId) {
        ParseUserWrapper user = findQuietly(userId);
        return user == null ? null : user.getImageUrl();
    }

    private ParseUserWrapper findQuietly(long userId) {
        try {
            return findByUserId(userId);
        } catch (ParseException e) {
            return null;
        }
    }

    private ParseUserWrapper findByUserId(long userId) throws ParseException {
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.whereEqualTo(ParseUserWrapper.FIELD_USER_ID, userId);
        // Limit 1 keeps the fetch small; if several users share the id, the first one the server
        // returns is used, and no match gives null.
        List<ParseUser> users = query.setLimit(1).find();
        return users.isEmpty() ? null : (ParseUserWrapper) users.get(0);
    }
}
