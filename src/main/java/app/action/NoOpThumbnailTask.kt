package app.action

import io.realm.Realm

/**
 * Does nothing, for callers that need an Action2 without trimming thumbnails.
 */
class NoOpThumbnailTask : Action2 {

    override fun run(realm: Realm) {
        // nothing
    }

}
