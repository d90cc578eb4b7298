/*
 * Immutable result of assigning a profile name: a message, an ok flag and an int confirmation,
 * fixed at construction and exposed only through getters.
 */
package me.parlor.repositoriy.api.models;

public class ChangeProfileNameApiModel {
    private final String message;
    private final boolean ok;
    private final int confirmation;

    public ChangeProfileNameApiModel(String message, boolean ok, int confirmation) {
        this.message = message;
        this.ok = ok;
        this.confirmation = confirmation;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }

    public int getConfirmation() {
        return confirmation;
    }
}
