// Stand-in for Google's consent SDK (User Messaging Platform), a sign-in/ads service that is not
// served: no consent form is ever required, so gathering consent ends at once without error.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
