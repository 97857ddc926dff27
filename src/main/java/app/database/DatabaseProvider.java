/*
 * Hands out SQLite database handles, one readable and one writable.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
	SQLiteDatabase getReadableDatabase();

	SQLiteDatabase getWritableDatabase();
}
