/*
 * Keeps currentPlayer pointing at either a locally built ExoPlayer or a CastPlayer, and listens to
 * both for events. Callers attach views and the fragment first, call setMediaItem before casting,
 * then call prepareLocalPlayer or startCast, and call release at the end. setActivePlayer carries
 * the position and play state from the old player to the new one, then stops and clears the old
 * one. State events become ContentLoadCallbacks calls and set the screen-on flag. When a cast
 * session ends, playback goes back to a freshly built local player.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.items.ContentItem
import app.cast.CastContextProvider
import app.config.UserStatus
import logging.Logger
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.exoplayer2.ext.cast.CastPlayer
import app.util.MonumentApiClient
import com.elmera.android.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.cast.MediaQueueItem

/**
 * Switches one content item between a local player and a cast player, and reports state changes to
 * the attached fragment through ContentLoadCallbacks and PlayerTypeListener.
 */
class VideoPlayer(
    context: Context?,
    private val networkHelper: MonumentApiClient,
    private val configurationManager: UserStatus,
    private val contentItem: ContentItem
) : SessionAvailabilityListener,
    Player.Listener {
    /**
     * release() sets this to null; after that prepareLocalPlayer only logs, and startCast must not
     * be called.
     */
    private var context: Context?
    private lateinit var mediaItem: MediaItem
    /**
     * prepareLocalPlayer rebuilds this on each call and releases the replaced instance.
     */
    private var localPlayer: Player? = null
    private var castPlayer: CastPlayer? = null
    private var loadCallbacks: ContentLoadCallbacks? = null
    private var playerTypeListener: PlayerTypeListener? = null
    private var localPlayerView: StyledPlayerView? = null
    private var localControlView: PlayerControlView? = null
    private var castControlView: PlayerControlView? = null
    /**
     * Events read state from this player, and its position is carried over on a switch; it is null
     * until the first switch and after release.
     */
    private var currentPlayer: Player? = null

    var isReady: Boolean = false
    var isCastConnected: Boolean = false
    var isPendingRestore: Boolean = false
    /**
     * This is used only when there is no earlier player to copy from, or the earlier one had
     * ended.
     */
    private var playWhenReady = false

    init {
        this.context = context
    }

    ///////////////////////////////////////////
    // CastSessionListener
    ///////////////////////////////////////////
    override fun onCastSessionAvailable() {
        Logger.log("onCastSessionAvailable")
    }

    /**
     * prepareLocalPlayer returns early without building when the context, views or URI are
     * missing, so localPlayer can still be null here.
     */
    override fun onCastSessionUnavailable() {
        Logger.log("onCastSessionUnavailable")
        prepareLocalPlayer()

        if (localPlayer == null) {
            Logger.log("Local player have not been initialized")
            return
        }

        setActivePlayer(localPlayer!!)
    }

    ///////////////////////////////////////////
    // Player.Listener
    ///////////////////////////////////////////
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Logger.log("onPlayWhenReadyChanged: playWhenReady=$playWhenReady, reason=$reason")

        // The play state comes from the event, but the playback state is read from currentPlayer,
        // not from whichever player sent the event.
        if (currentPlayer != null) {
            updatePlayerState(playWhenReady, currentPlayer!!.getPlaybackState())
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Logger.log("onPlaybackStateChanged: playbackState=$playbackState")
        if (currentPlayer != null) {
            updatePlayerState(currentPlayer!!.getPlayWhenReady(), playbackState)
        }
    }

    /**
     * prepareLocalPlayer also calls this directly with a made-up error, so the fragment sees one
     * error path.
     */
    override fun onPlayerError(error: PlaybackException) {
        Logger.error(error, "Playback error")
        if (loadCallbacks != null) {
            loadCallbacks!!.onError(error)
        }
    }

    private fun updatePlayerState(playWhenReady: Boolean, playbackState: Int) {
        Logger.log(
            "updatePlayerState: playWhenReady=" +
                    playWhenReady +
                    ", playbackState=" +
                    playbackState
        )

        // Keep the screen on only while playback is active.
        val hideKeepScreenOnFlag =
            playbackState == Player.STATE_IDLE
                    || playbackState == Player.STATE_ENDED
                    || !playWhenReady

        // READY with playWhenReady true gives a flag of false, so the screen stays on; a paused
        // READY player lets it turn off.
        localPlayerView?.setKeepScreenOn(!hideKeepScreenOnFlag)

        this.isReady = false

        // STATE_IDLE has no branch, so it produces no callback.
        when (playbackState) {
            Player.STATE_READY ->
                if (null != loadCallbacks) {
                    loadCallbacks!!.onPlayerReady(playWhenReady, getPlayerType())
                }

            Player.STATE_BUFFERING ->
                if (null != loadCallbacks) {
                    loadCallbacks!!.onLoadStarted()
                }

            Player.STATE_ENDED ->
                if (null != loadCallbacks) {
                    loadCallbacks!!.onLoadFinished()
                }
        }
    }

    /**
     * These views must be attached before prepareLocalPlayer, startCast or release, because those
     * dereference them.
     */
    fun attachViews(
        localPlayerView: StyledPlayerView,
        localPlayerControlView: PlayerControlView,
        castControlView: PlayerControlView
    ) {
        this.localPlayerView = localPlayerView
        this.localControlView = localPlayerControlView
        this.castControlView = castControlView
    }

    /**
     * The cast branch loads the item onto the receiver at that position and ignores whenReady. The
     * local branch seeks within the source that is already prepared.
     */
    private fun applyPlayback(playbackPosition: Long, whenReady: Boolean) {
        if (currentPlayer == castPlayer) {
            mediaItem.let { castPlayer!!.setMediaItem(it, playbackPosition) }
        } else {
            currentPlayer!!.seekTo(playbackPosition)
            currentPlayer!!.setPlayWhenReady(whenReady)
        }
    }

    fun startCast() {
        val context = context!!
        val castContext = CastContextProvider.getCastContext(context)

        // Only listeners are removed from an earlier cast player; the new instance below replaces
        // the reference.
        detachFromPlayer(1)

        // A null cast context means Google Play services are unavailable.
        if (castContext != null) {
            castPlayer = CastPlayer(castContext, ItemConverter())

            castPlayer!!.addListener(this)
            castPlayer!!.setSessionAvailabilityListener(this)

            // The control view is bound before activation so it reflects the cast player from the
            // first event on.
            castControlView!!.setPlayer(castPlayer)
            setActivePlayer(castPlayer!!)
        } else {
            Toast.makeText(
                context,
                R.string.display_on_tv_dialog_play_services_unavailable_hint, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Receiver queue items the default converter cannot read become MediaItem.EMPTY instead of
     * throwing. Outgoing conversion is unchanged.
     */
    internal class ItemConverter : MediaItemConverter {
        private val defaultMediaItemConverter = DefaultMediaItemConverter()

        override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
            return try {
                defaultMediaItemConverter.toMediaItem(mediaQueueItem)
            } catch (ex: Exception) {
                MediaItem.EMPTY
            }
        }

        override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
            return defaultMediaItemConverter.toMediaQueueItem(mediaItem)
        }
    }

    fun prepareLocalPlayer() {
        if (context == null) {
            Logger.log("Cannot prepare local player. Context is null.")
            return
        }

        if (localPlayerView == null || localControlView == null) {
            Logger.log("Cannot prepare local player. The views were not attached")
            return
        }

        // The old local player's stop, clear and release below then send no state callbacks here.
        detachFromPlayer(0)

        val context = context!!

        val uri =
            resolveContentUri(context, configurationManager, networkHelper, contentItem)

        if (uri == null) {
            Logger.log("Cannot prepare local player, the video link is null")
            val exception =
                ExoPlaybackException.createForRemote("No connection")
            onPlayerError(exception)
            return
        }

        Logger.log("Play video: $uri")
        val previousPlayer = localPlayer
        // The player is built paused; applyPlayback sets the real play state after the switch.
        localPlayer = buildMediaPlayer(
            context, networkHelper, uri, false,
            this
        )

        localPlayer!!.addListener(this)

        localPlayerView!!.setPlayer(localPlayer)
        localControlView!!.setPlayer(localPlayer)

        setActivePlayer(localPlayer!!)
        // The old player is released only after setActivePlayer has read its position and stopped
        // it.
        previousPlayer?.release()
    }

    /**
     * Does nothing when asked to switch to the player that is already active, so no state is
     * copied and no type change is reported.
     */
    private fun setActivePlayer(player: Player) {
        if (currentPlayer == player) {
            return
        }

        // Player type 0 is the local player, type 1 the cast player.
        if (player == localPlayer) {
            if (null != playerTypeListener) {
                playerTypeListener!!.onPlayerTypeChanged(0)
            }
        } else {
            if (null != playerTypeListener) {
                playerTypeListener!!.onPlayerTypeChanged(1)
            }
        }

        var playbackPositionMs = C.TIME_UNSET
        var whenReady = playWhenReady

        if (currentPlayer != null) {
            // An ended player passes on nothing, so a new player after a finished video starts at
            // C.TIME_UNSET with the stored playWhenReady.
            if (currentPlayer!!.getPlaybackState() != Player.STATE_ENDED) {
                playbackPositionMs = currentPlayer!!.getCurrentPosition()
                whenReady = currentPlayer!!.getPlayWhenReady()
            }

            // Stopping and clearing makes the old player stop decoding or casting while it stays
            // available for reuse.
            currentPlayer!!.stop()
            currentPlayer!!.clearMediaItems()
        }

        currentPlayer = player

        applyPlayback(playbackPositionMs, whenReady)
    }

    /**
     * Throws ClassCastException unless the fragment implements both interfaces, so both callback
     * fields are then set together.
     */
    fun attachFragment(fragment: Fragment) {
        if (fragment !is PlayerTypeListener || fragment !is ContentLoadCallbacks) {
            throw ClassCastException(
                fragment.javaClass.simpleName + " must implement " +
                        PlayerTypeListener::class.java.simpleName + " and " +
                        ContentLoadCallbacks::class.java.simpleName
            )
        }

        this.loadCallbacks = fragment as ContentLoadCallbacks
        this.playerTypeListener = fragment as PlayerTypeListener
    }

    /**
     * Cast listeners are cleared before release so the teardown does not trigger a switch back to
     * local playback.
     */
    fun release() {
        Logger.log("Release video player")
        context = null
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()

        localPlayer?.release()

        this.localPlayerView!!.setPlayer(null)
        this.localControlView!!.setPlayer(null)
        this.castControlView!!.setPlayer(null)

        this.localPlayer = null
        this.castPlayer = null
        this.currentPlayer = null
        this.loadCallbacks = null
        this.playerTypeListener = null

        this.localPlayerView = null
        this.localControlView = null
        this.castControlView = null
    }

    fun getCurrentPlayer(): Player? {
        return currentPlayer
    }

    // 1 for the cast player, 0 for the local one.
    fun getPlayerType(): Int {
        // A null currentPlayer also reports 0.
        return (if (currentPlayer is CastPlayer) 1 else 0)
    }

    /**
     * This checks the cast player itself, whether or not it is the active one.
     */
    val isRemotePlaying: Boolean
        get() = (castPlayer != null && castPlayer!!.isCastSessionAvailable())

    // 1 detaches the cast player, any other value the local one.
    private fun detachFromPlayer(playerType: Int) {
        // Only listeners are removed here, and the player keeps running.
        if (playerType == 1) {
            if (castPlayer != null) {
                castPlayer!!.removeListener(this)
                castPlayer!!.setSessionAvailabilityListener(null)
            }
        } else {
            if (localPlayer != null) {
                localPlayer!!.removeListener(this)
            }
        }
    }

    fun setMediaItem(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
    }

    /**
     * This only stores the value; it takes effect at the next switch that has no earlier state to
     * copy.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

}
