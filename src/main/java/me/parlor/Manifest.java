/*
 * Holds one permission name as a string constant inside a nested class.
 */
package me.parlor;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "me.parlor.permission.C2D_MESSAGE";
    }
}
