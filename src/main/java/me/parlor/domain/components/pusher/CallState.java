/*
 * Phases a Call moves through; SEARCHING is where new and cleared calls start.
 */
package me.parlor.domain.components.pusher;

public enum CallState {
    HOLDING, SEARCHING, MERGE, LOCAL_ACCEPTED, ACCEPTED
}
