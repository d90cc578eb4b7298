/*
 * Shared log tag constant, "newAuth", for classes that implement this interface.
 */
package me.parlor.util;

public interface LogInterface {
    String TAG = "newAuth";
}
