/*
 * Exception carrying a string resource id; the no-argument form uses the offline connection
 * message.
 */
package me.parlor.domain.data.errors;

import me.parlor.R;

public class NoInternetException extends StringResException {

    public NoInternetException() {
        this(R.string.error_internet_connection_offline);
    }

    public NoInternetException(final int stringRess) {
        super(stringRess);
    }
}
