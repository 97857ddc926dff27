package app.action

import io.realm.Realm

/**
 * Does nothing, for callers that need a ThumbnailTask without trimming thumbnails.
 */
class NoOpThumbnailTask : ThumbnailTask {

    override fun run(realm: Realm) {
        // nothing
    }

}
