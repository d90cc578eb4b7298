/*
 * A plain mutable holder for the two fields, both of which stay null until their setters are
 * called.
 */
package me.parlor.repositoriy.api.models;

/**
 * The account to delete: its object id and username.
 */
public class DeleteAccountRequestModel {
    private String objectId;
    private String username;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
