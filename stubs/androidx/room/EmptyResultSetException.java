/*
 * Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served by the registry):
 * thrown when a single-row query finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
