/*
 * Package-private IllegalStateException subtype whose four constructors pass the message and cause
 * straight to the superclass.
 */
package me.parlor.repositoriy.parse;

class ContactsAdditionException extends IllegalStateException {
    public ContactsAdditionException() {

    }

    public ContactsAdditionException(String message) {
        super(message);
    }

    public ContactsAdditionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContactsAdditionException(Throwable cause) {
        super(cause);
    }
}
