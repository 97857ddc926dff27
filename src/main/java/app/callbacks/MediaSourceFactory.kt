package app.callbacks

import android.content.Context
import android.net.Uri
import app.network.ClientDataSource
import app.tracks.AdaptiveSelection
import app.tracks.VideoTrackSelector
import app.util.NetworkHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

fun buildMediaPlayer(
    context: Context,
    networkHelper: NetworkHelper,
    uri: Uri,
    playWhenReady: Boolean,
    listener: Player.Listener?
): k_2 {
    val trackSelector: VideoTrackSelector = VideoTrackSelector(context, AdaptiveSelection.Factory())

    // The player is built with the custom track selector.
    val player = k_2.b_2(context)
        .l(trackSelector)
        .f()

    val networkSourceFactory = ClientDataSource.Factory(
        networkHelper.addressStore.apiClient.httpClient
    )

    val defaultDataFactory = DefaultDataSource.Factory(context, networkSourceFactory)
    // Network reads go through the shared disk cache, so replaying or seeking back can read cached
    // bytes instead of fetching them again.
    val cacheDataFactory = CacheDataSource.Factory()
        .setCache(VideoCache.getCache(context))
        .e(defaultDataFactory)

    val mediaSource = ProgressiveMediaSource.Factory(cacheDataFactory)
        .createMediaSource(MediaItem.fromUri(uri))

    // The listener is attached before the media source is set, so it also sees the first state
    // changes.
    listener?.let { player.F(it) }

    // The media source is set and prepared before playWhenReady is applied.
    player.a(mediaSource)
    player.m()
    player.C(playWhenReady)
    return player
}
