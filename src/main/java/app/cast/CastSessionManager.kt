/*
 * Wraps the Cast SessionManager to send gallery content to a connected receiver. A caller builds a
 * listener with createListener, registers it through setListener and later unregisters it with
 * removeListener; the listener field remembers what was added so that it can be removed.
 * castContent loads photos straight onto the remote media client, while videos go through the
 * VideoPlayer set with setPlaybackController. Every call does nothing when no CastContext exists.
 */
package app.cast

import android.content.Context
import app.base.items.ContentItem
import app.callbacks.VideoPlayer
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import io.realm.Realm

class CastSessionManager(
    context: Context,
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore
) {
    /**
     * Null when no CastContext is available; every use must allow for null.
     */
    private val sessionManager: SessionManager? = CastContextProvider.getCastContext(context)?.sessionManager
    private var listener: SessionManagerListener<Session>? = null
    private var playbackController: VideoPlayer? = null
    var resumeRequested = false

    /**
     * Reads the stored filename for the item's id, which becomes the cast title; it returns null
     * when no Content row matches.
     */
    private fun lookupContentFilename(item: ContentItem): String?
    {
        return Realm
            .getDefaultInstance().use { realm ->
                realm.where(Content::class.java).equalTo("id", item.id).findFirst()?.filename
        }
    }

    private fun buildMediaInfo(item: ContentItem): MediaInfo {
        val contentTitle = lookupContentFilename(item)
        val baseUrl = networkHelper.addressStore.baseUrl
        return createMediaInfo(item, contentTitle, baseUrl, sharedPrefsHelper)
    }

    /**
     * Only the latest listener is remembered, and removeListener unregisters that one alone.
     */
    fun setListener(listener: SessionManagerListener<Session>) {
        this.listener = listener
        sessionManager?.addSessionManagerListener(listener)
    }

    /**
     * Runs the action at once, and only when a session exists and reports connected; otherwise it
     * logs and drops the action rather than waiting for a connection.
     */
    fun whenCastConnected(doOnConnected: () -> Unit) {
        val session = sessionManager?.currentSession
        if (session == null || !session.isConnected) {
            timber.log.Timber.Forest.d("The Chromecast session doesn't exist or is not connected")
            return
        }
        doOnConnected.invoke()
    }

    fun removeListener() {
        val registeredListener = listener
        if (registeredListener != null) {
            sessionManager?.removeSessionManagerListener(registeredListener)
        }
        listener = null
    }

    fun castContent(item: ContentItem) {
        // A missing CastContext is handled like a missing cast session, as elsewhere.
        val current = sessionManager?.currentCastSession
        if (current == null) {
            timber.log.Timber.Forest.d("Cannot send content to the Chromecast: cast session do not exist")
            return
        }
        val mediaInfo = buildMediaInfo(item)
        // Photos are loaded on the receiver directly and autoplay from position 0; if the session
        // has no remote media client, nothing is loaded.
        if (ContentTypeHelper.isPhoto(item.type.toInt())) {
            // Plays the photo from the beginning (position = 0)
            val mediaLoadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(0)
                .build()
            val mediaClient  = current.getRemoteMediaClient()
            if (mediaClient != null) {
                mediaClient.load(mediaInfo, mediaLoadOptions)
            }
        } else {
            // Videos are handed to the playback controller as a media item instead; with no
            // controller set, nothing happens.
            playbackController?.setMediaItem(toMediaItem(mediaInfo))
            playbackController?.startCast()
        }
    }

    fun createListener(
        onSessionStarted: () -> Unit,
        onSessionEnded: () -> Unit, onErrorOccurred: (Int) -> Unit
    ): SessionManagerListener<Session> {
        return object : CastSessionAdapter() {
            override fun onSessionEnded(session: Session, error: Int) {
                onSessionEnded.invoke()
                timber.log.Timber.Forest.d("Chromecast session ended")
            }

            /**
             * A failed start reports the error code, then ends the current session with
             * stop-casting set.
             */
            override fun onSessionStartFailed(session: Session, code: Int) {
                onErrorOccurred.invoke(code)
                timber.log.Timber.Forest.d("Could not start Chromecast session, error code $code")
                endSession()
            }

            override fun onSessionStarted(session: Session, sessionId: String) {
                onSessionStarted.invoke()
                timber.log.Timber.Forest.d("Chromecast session started")
            }

            /**
             * A resumed session is reported through the same callback as a fresh start, so callers
             * can't tell the two apart.
             */
            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                onSessionStarted.invoke()
                timber.log.Timber.Forest.d("Chromecast session resumed")
            }
        }
    }

    fun setPlaybackController(playbackController: VideoPlayer?) {
        this.playbackController = playbackController
    }

    fun endSession() {
        sessionManager?.endCurrentSession(true)
    }
}
