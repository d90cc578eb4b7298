/*
 * Three-way comparisons for ints and booleans that return exactly -1, 0 or 1.
 */
package me.parlor.util;

public class VersionUtils {
    public static int compare(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a == b) {
            return 0;
        } else {
            return 1;
        }
    }

    public static int compare(boolean a, boolean b) {
        if (a == b) return 0;
        // Orders false before true: compare(true, false) returns 1.
        return a ? 1 : -1;
    }
}
