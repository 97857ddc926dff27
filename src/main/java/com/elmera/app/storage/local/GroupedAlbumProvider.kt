/*
 * Lists MediaStore image and video albums, but lets the content provider group rows by bucket
 * instead of grouping them in memory. Each selection has unbalanced parentheses and forms valid
 * SQL only once it is wrapped as "(" + selection + ")". For example, getAlbum's string then reads
 * "(media_type=1 OR media_type=3) AND bucket_id = ? GROUP BY ( bucket_id)". Each returned row then
 * stands for one bucket. Sorting and the camera and phone storage reordering match the other
 * MediaStoreSource.
 */
package com.elmera.app.storage.local

import android.content.Context
import android.database.Cursor
import com.elmera.commons.model.storage.local.GalleryAlbum
import logging.Logger
import java.util.Collections

class GroupedAlbumProvider constructor(context: Context) : MediaStoreSource(context) {

    override fun getAlbum(bucketId: Long, modifiedFrom: Long): GalleryAlbum? {
        var album: GalleryAlbum? = null
        val cursor: Cursor? = context.contentResolver.query(
            getMediaUri(), ALBUM_PROJECTION, "media_type=1 OR media_type=3)" +
                " AND " + "bucket_id = ?" +
                " GROUP BY ( bucket_id ", arrayOf(bucketId.toString()), null
        )
        if (cursor != null && cursor.count != 0) {
            // With grouping, the first row already belongs to the requested bucket, so no position
            // map is needed.
            cursor.moveToFirst()
            album = GalleryAlbum.from(cursor)
            if (album != null) {
                album.media = getMediaInAlbum(bucketId, modifiedFrom)
                Logger.debug("getAlbum(): bucketId=%s, size=%s", bucketId, album.media.size)
            }
            cursor.close()
        }
        return album
    }

    override fun getAlbums(): List<GalleryAlbum> {
        val cursor: Cursor? = context.contentResolver.query(
            getMediaUri(), ALBUM_PROJECTION, "media_type=1 OR media_type=3)" +
                " GROUP BY ( bucket_id ", null, null
        )
        if (cursor == null || cursor.count == 0) {
            return emptyList()
        } else {
            Logger.debug("load albums")
            cameraAlbums.clear()
            // The capacity equals the row count because each grouped row is one album.
            val result: ArrayList<GalleryAlbum> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                addAlbum(cursor, result)
            }
            cursor.close()
            Logger.debug("loaded %s albums", result.size)
            Collections.sort(result, GalleryAlbum.NameComparator())
            // Calls moveAlbumToPosition with target 0 once per entry that addAlbum left in
            // cameraAlbums.
            for (i in 0 until cameraAlbums.size) {
                moveAlbumToPosition(result, CAMERA_ALBUM_NAME, 0)
            }
            // Move this album to the end of the list
            moveAlbumToPosition(result, PHONE_STORAGE_ALBUM_NAME, result.size - 1)
            return result
        }
    }

    private companion object {
        const val CAMERA_ALBUM_NAME = "Camera"
        const val PHONE_STORAGE_ALBUM_NAME = "0"
    }
}
