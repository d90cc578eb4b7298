/*
 * Checked exception with two private boolean fields, both starting false.
 */
package me.parlor.domain.data.errors;

public class UserBlokedException extends Exception {
    private boolean blockedByLocalUser;
    private boolean blockedByRemoteUser;
}
