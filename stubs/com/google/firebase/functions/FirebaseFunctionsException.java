// Stand-in for Firebase Functions (not served): a failed call.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    public FirebaseFunctionsException(String message, Throwable cause) {
        super(message, cause);
    }
}
