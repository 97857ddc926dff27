/*
 * Recomputes the stored content, photo and video counts of every camera from visible Content rows
 * owned by the given users. It runs synchronously on a Realm it opens and closes, and commits one
 * write transaction per camera.
 */
package app.util

import com.elmera.commons.database.model.Camera
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper
import io.realm.Realm
import io.realm.RealmResults
import queries.whereIn

object CameraCounts {

    fun updateCameraCounts(usersToDisplay: Array<Int>) {
        Realm.getDefaultInstance().use { realm ->
            val cameras = realm.where(Camera::class.java).findAll()
            cameras.forEach { camera ->
                if (camera.isValid) {
                    val cameraId = camera.id
                    val contents = realm.where(Content::class.java)
                        .equalTo("visible", true)
                        .equalTo("camera_id", cameraId)
                        .whereIn("user_id", usersToDisplay)
                        .findAll()
                    // Photo and video counts filter the same results by type, and other types
                    // still count in contentCount, so 3 photos, 1 video and 1 other item give 5, 3
                    // and 1.
                    val numPhotos = contents.where()
                        .whereIn("type", ContentTypeHelper.PHOTO_TYPES)
                        .count().toInt()
                    val numVideos = contents.where()
                        .whereIn("type", ContentTypeHelper.VIDEO_TYPES)
                        .count().toInt()
                    realm.executeTransaction { applyCounts(camera, contents, numPhotos, numVideos, it) }
                }
            }
        }
    }

    private fun applyCounts(
        camera: Camera,
        contents: RealmResults<Content>,
        photoCount: Int,
        videoCount: Int,
        realm: Realm
    ) {
        camera.contentCount = contents.size
        camera.photoCount = photoCount
        camera.videoCount = videoCount
    }

}
