/*
 * Wraps a stored "UserInformation" record that links a user to a gift API version stored as a
 * string. The user-taking constructor and updateIfNeeded both set version "1", public read access
 * and write access for that user only; neither saves.
 */
package me.parlor.repositoriy.parse.tables;

import android.util.Log;

import com.parse.ParseACL;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("UserInformation")
public class ParseUserInformation extends ParseObject {

    private static final String FIELD_USSER_ID = "linkedUser";
    private static final String GIFT_API_VERSION = "gift_api_version";

    public ParseUserInformation() {
    }

    /**
     * Stores the user, version "1" and the ACL.
     */
    public ParseUserInformation(ParseUser user) {
        put(FIELD_USSER_ID, user);
        put(GIFT_API_VERSION, String.valueOf(1));

        ParseACL parseACL = new ParseACL();
        parseACL.setPublicReadAccess(true);
        parseACL.setWriteAccess(user, true);
        setACL(parseACL);
    }

    /**
     * Always returns 0; no field backs this value.
     */
    public int getDirectCallApiVersion() {
        return 0;
    }

    /**
     * A missing field gives null, and Integer.parseInt(null) throws NumberFormatException, so both
     * a missing and a non-numeric value read as 0.
     */
    public int getGiftApiVersion() {
        int version = 0;
        try {
            version = Integer.parseInt((String) get(GIFT_API_VERSION));
        } catch (NumberFormatException ignore) {
        }
        return version;
    }

    /**
     * The stored user must be a ParseUserWrapper for this cast to succeed.
     */
    public long getUserId() {
        return ((ParseUserWrapper) get(FIELD_USSER_ID)).getUserId();
    }

    @Override
    public String toString() {
        // May load the record first; a ParseException is only printed, so the string can hold
        // stale or empty values.
        try {
            if (!isDataAvailable()) {
                fetch();
            }
            fetchIfNeeded();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ParseUserWrapper user = (ParseUserWrapper) get(FIELD_USSER_ID);
        return "directCallApiVersion: " + getDirectCallApiVersion() +
                "\tgiftApiVersion: " + getGiftApiVersion() +
                "\tuser: " + (user != null && user.isDataAvailable() ? user.getUserId() : null) +
                "\tobjectId: " + getObjectId();
    }

    /**
     * Example: stored "0" or "abc" reads as 0, which is below 1, so "1" is written; stored "2" is
     * kept.
     */
    public void updateIfNeeded(ParseUser loggedInUser) {
        if (getGiftApiVersion() < 1) {
            put(GIFT_API_VERSION, String.valueOf(1));
        }
        // The ACL and linked user are replaced on every call, whatever the version.
        ParseACL parseACL = new ParseACL();
        parseACL.setPublicReadAccess(true);
        parseACL.setWriteAccess(loggedInUser, true);
        setACL(parseACL);
        put(FIELD_USSER_ID, loggedInUser);
        Log.d("UserLog", "ParseUserInforamtion " + loggedInUser.getObjectId());
    }


}
