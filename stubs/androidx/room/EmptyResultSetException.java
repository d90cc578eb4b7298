// Stand-in for androidx.room:room-rxjava2 (not served on Maven Central): a query that a Single
// expected a row from returned none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
