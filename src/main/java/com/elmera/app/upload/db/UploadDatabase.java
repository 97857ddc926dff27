/*
 * Declares the Room database for the upload queue and the auto-upload folders, exposing one DAO
 * for each and emptying both tables together.
 */
package com.elmera.app.upload.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.upload.data.AutoUploadFolderDao;
import app.upload.data.ContentUploadDao;

/**
 * Room database of the upload queue (ContentUpload) and the auto-upload folders (AutoUploadFolder);
 * Room builds it as UploadDatabase_Impl.
 */
public abstract class UploadDatabase extends RoomDatabase {

    public abstract AutoUploadFolderDao getUploadDao();

    public abstract ContentUploadDao getEditDao();

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction: if either throws, endTransaction runs without
        // setTransactionSuccessful and neither table is emptied.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `ContentUpload`");
            db.execSQL("DELETE FROM `AutoUploadFolder`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
