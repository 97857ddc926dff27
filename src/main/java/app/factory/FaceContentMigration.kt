/*
 * Runs a one-time migration that fills each face's content list from the face-to-content link
 * records. When no faces exist it is marked succeeded without work. Otherwise it marks itself
 * started, loads all faces and, inside one write transaction, adds to each face the content rows
 * whose ids appear in its links, then marks success. Any exception is logged with the migration id
 * and marks the migration failed.
 */
package app.factory

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.FaceContent
import io.realm.Realm
import io.realm.RealmResults
import logging.Logger
import queries.QueryHelper

class FaceContentMigration : BaseMigration() {

    override fun migrate() {
        if (!hasRecords(Face::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()

            Realm.getDefaultInstance().use { realm ->
                val query = realm.where(Face::class.java)
                val faces = query.findAll()
                Logger.i("Found ${faces.size} faces")

                // The faces are changed inside this transaction because Realm allows writes to
                // managed objects only within a write transaction.
                realm.executeTransaction { r ->
                    attachContent(faces, realm, r)
                }
            }

            markSucceeded()
        } catch (e: Exception) {
            Logger.e("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    companion object {

        private fun attachContent(faces: RealmResults<Face>, realm: Realm, transactionRealm: Realm) {
            for (face in faces) {
                val query = realm.where(FaceContent::class.java)
                // Link rows are matched by the face's id, and their content ids then select the
                // Content rows to attach.
                val faceContent = query.equalTo("face_id", face.id).findAll()
                Logger.i("Found ${faceContent.size} items in the face ${face.id}")
                val contentIds = faceContent.map { it.contentId }.toTypedArray()
                val mediaQuery = realm.where(Content::class.java)
                val media = QueryHelper.whereIn(mediaQuery, "id", contentIds).findAll()

                Logger.i("Found ${media.size} content items")
                face.content.addAll(media)
            }
        }
    }

    /**
     * Identifier used by the base class bookkeeping and in the failure log.
     */
    override fun getMigrationId() = 40
}
