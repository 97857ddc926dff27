/*
 * Checked exception that SyncEngine's error handler answers by pausing sync without counting a
 * retry.
 */
package com.elmera.app.sync;

public class TableNotFoundException extends Exception {
    public TableNotFoundException(String message) {
        super(message);
    }
}
