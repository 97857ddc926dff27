/*
 * Builds an ExoPlayer that plays one URI as a progressive stream and returns it already prepared.
 * Bytes flow from ProgressiveMediaSource through CacheDataSource, which serves cached data and
 * sends misses upstream to DefaultDataSource. DefaultDataSource reads local and content URIs
 * itself and hands http(s) requests to the shared OkHttp client. The caller owns the returned
 * player and must release it.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.util.MonumentApiClient
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

fun buildMediaPlayer(
    context: Context,
    networkHelper: MonumentApiClient,
    uri: Uri,
    playWhenReady: Boolean,
    listener: Player.Listener?
): ExoPlayer {
    val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())

    val player = ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .build()

    // Reusing the app's OkHttp client means its settings also apply to video requests.
    val networkSourceFactory = OkHttpDataSource.Factory(
        networkHelper.addressStore.httpClient
    )

    val defaultDataFactory = DefaultDataSource.Factory(context, networkSourceFactory)
    val cacheDataFactory = CacheDataSource.Factory()
        .setCache(VideoCache.getCache(context))
        .setUpstreamDataSourceFactory(defaultDataFactory)

    val mediaSource = ProgressiveMediaSource.Factory(cacheDataFactory)
        .createMediaSource(MediaItem.fromUri(uri))

    // The listener is added before prepare() so it sees the first state changes.
    listener?.let { player.addListener(it) }

    player.setMediaSource(mediaSource)
    player.prepare()
    // Loading starts at prepare(); this flag only decides whether playback also begins once ready.
    player.setPlayWhenReady(playWhenReady)
    return player
}
