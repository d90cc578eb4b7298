/*
 * Unchecked exception with no message or fields of its own.
 */
package me.parlor.domain.data.errors;

public class NotShowException extends RuntimeException {
}
