/*
 * Immutable holder of an int assign value, a profile name and an object id; all three are set once
 * in the constructor, and the class has no getters.
 */
package me.parlor.repositoriy.api.models;

public class ChangeProfileNameRequestModel {
    private final int assign;
    private final String profileName;
    private final String objectId;

    public ChangeProfileNameRequestModel(int assign, String profileName, String objectId) {
        this.assign = assign;
        this.profileName = profileName;
        this.objectId = objectId;
    }
}
