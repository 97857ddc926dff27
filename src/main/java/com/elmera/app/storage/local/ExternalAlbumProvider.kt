/*
 * Lists MediaStore image and video albums by reading rows and grouping them in memory by bucket
 * id. The first row of each bucket builds its GalleryAlbum. getAlbums sorts the albums by name,
 * moves camera albums to the front and the phone storage album to the end. getAlbum loads one
 * bucket and fills in its media, filtered by modifiedFrom. Both methods use cameraAlbums,
 * addAlbum, moveAlbumToPosition and getMediaInAlbum from MediaStoreSource.
 */
package com.elmera.app.storage.local

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.util.ArrayMap
import com.elmera.commons.model.storage.local.GalleryAlbum
import logging.Logger
import java.util.Collections

class ExternalAlbumProvider constructor(context: Context) : MediaStoreSource(context) {

    // Maps each bucket id to the cursor position of its first row
    @SuppressLint("InlinedApi")
    private fun buildBucketPositions(cursor: Cursor): Map<Long, Int> {
        val positions: MutableMap<Long, Int> = ArrayMap()
        // Iteration starts from the cursor's current position, so the cursor must be before its
        // first row, and the loop leaves it past the last row.
        while (cursor.moveToNext()) {
            val bucketId =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
            // Only the first position is kept. For example, rows in buckets [7, 7, 9] give {7=0,
            // 9=2}.
            if (positions[bucketId] == null) {
                positions[bucketId] = cursor.position
            }
        }
        return positions
    }

    override fun getAlbum(bucketId: Long, modifiedFrom: Long): GalleryAlbum? {
        var album: GalleryAlbum? = null
        val cursor: Cursor? = context.contentResolver.query(
            getMediaUri(),
            ALBUM_PROJECTION,
            "media_type=1 OR media_type=3" + " AND " + "bucket_id = ? ",
            arrayOf(bucketId.toString()), null
        )
        if (cursor != null && cursor.count != 0) {
            val positions = buildBucketPositions(cursor)
            // Seeks to the first row carrying the requested bucket id, because the scan above left
            // the cursor past the end.
            if (positions.isNotEmpty() && positions[bucketId] != null) {
                cursor.moveToPosition(positions.getValue(bucketId))
                album = GalleryAlbum.from(cursor)
                if (album != null) {
                    // Media are loaded with a separate query; this cursor only supplies the
                    // album's own columns.
                    album.media = getMediaInAlbum(bucketId, modifiedFrom)
                    Logger.debug("getAlbum(): bucketId=%s, size=%s", bucketId, album.media.size)
                }
                cursor.close()
            }
        }
        return album
    }

    override fun getAlbums(): List<GalleryAlbum> {
        // A null cursor from the resolver yields an empty list.
        val cursor: Cursor = context.contentResolver.query(
            getMediaUri(), ALBUM_PROJECTION,
            "( media_type=1 OR media_type=3) "
            , null, null
        ) ?: return emptyList()
        return if (cursor.count == 0) {
            emptyList()
        } else {
            Logger.debug("load albums")
            // cameraAlbums is cleared before addAlbum runs, so its size below reflects only this
            // load.
            cameraAlbums.clear()
            val positions = buildBucketPositions(cursor)
            if (positions.isEmpty()) return emptyList()
            val result: ArrayList<GalleryAlbum> = ArrayList(positions.size)
            // Each map value is the first row of a distinct bucket, so addAlbum sees one row per
            // album; the order here does not matter because of the sort that follows.
            for (position in positions.values) {
                cursor.moveToPosition(position)
                addAlbum(cursor, result)
            }
            cursor.close()
            Logger.debug("loaded %s albums", result.size)
            Collections.sort(result, GalleryAlbum.NameComparator())
            // moveAlbumToPosition is called with target 0 once per entry in cameraAlbums.
            for (i in 0 until cameraAlbums.size) {
                moveAlbumToPosition(result, CAMERA_ALBUM_NAME, 0)
            }
            // Move this album to the end of the list
            moveAlbumToPosition(result, PHONE_STORAGE_ALBUM_NAME, result.size - 1)
            result
        }
    }

    override fun getVolumeName(): String {
        // Every device uses the same volume
        return if (Build.DEVICE == "OnePlus6T") "external" else "external"
    }

    /**
     * Album names matched when reordering the sorted list in getAlbums.
     */
    private companion object {
        const val CAMERA_ALBUM_NAME = "Camera"
        const val PHONE_STORAGE_ALBUM_NAME = "0"
    }
}
