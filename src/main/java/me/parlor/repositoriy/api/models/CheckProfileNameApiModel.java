package me.parlor.repositoriy.api.models;

/**
 * Whether a profile name is still free. Fields are final and are set by the constructor or by
 * reflection during deserialization.
 */
public class CheckProfileNameApiModel {
    private final boolean available;

    public CheckProfileNameApiModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
