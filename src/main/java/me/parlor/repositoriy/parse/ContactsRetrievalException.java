/*
 * Public IllegalStateException subtype whose four constructors pass the message and cause straight
 * to the superclass.
 */
package me.parlor.repositoriy.parse;

public class ContactsRetrievalException extends IllegalStateException {
    public ContactsRetrievalException() {
    }

    public ContactsRetrievalException(String message) {
        super(message);
    }

    public ContactsRetrievalException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContactsRetrievalException(Throwable cause) {
        super(cause);
    }
}
