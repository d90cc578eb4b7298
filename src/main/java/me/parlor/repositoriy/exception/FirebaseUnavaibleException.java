package me.parlor.repositoriy.exception;

/**
 * The Firebase database could not be reached.
 */
public class FirebaseUnavaibleException extends RuntimeException {
    public FirebaseUnavaibleException(String message) {
        super(message);
    }
}
