/*
 * Plays one video, picked by a content id in the fragment's arguments, on a looping page with
 * taken date, location, favourite and share controls. onViewCreated resolves the content's URI,
 * starts a background download of it into the cache from VideoCache and builds an ExoPlayer for
 * it. Playback starts and pauses through setMenuVisibility and through taps on the player view.
 * The binding, the presenter attachment and the player all last until onDestroyView, where they
 * are torn down.
 */
package com.elmera.app.ui.main.browse.surprise.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.callbacks.buildMediaPlayer
import app.callbacks.resolveContentUri
import app.callbacks.VideoCache
import com.elmera.android.R
import com.elmera.app.ui.base.BaseFragment
import com.elmera.app.ui.share.ContentShareState
import com.elmera.app.ui.share.v2.ContentShareBottomDialog
import com.elmera.commons.database.model.Content
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import app.config.UserStatus
import app.databinding.SurpriseVideoBinding
import com.google.android.exoplayer2.upstream.DataSpec
import app.base.items.ContentItem
import java.io.IOException
import javax.inject.Inject
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import app.util.MonumentApiClient
import app.surprise2.FavoritePresenter
import app.surprise2.SurpriseFragmentView

class SurpriseVideoFragment : BaseFragment(), SurpriseFragmentView {

    @Inject
    lateinit var presenter: FavoritePresenter

    @Inject
    lateinit var contentShareViewModel: ContentShareState

    @Inject
    lateinit var configurationManager: UserStatus

    @Inject
    lateinit var networkHelper: MonumentApiClient

    private var binding: SurpriseVideoBinding? = null
    /**
     * Stays null when no URI resolves, which turns every player call below into a no-op.
     */
    private var player: ExoPlayer? = null

    /**
     * Downloads the resource behind the URI into the cache, reading over HTTP through a
     * CacheDataSource, so ranges already cached are not fetched again. cache() blocks until done,
     * which is why it runs on an IO thread. An IOException is printed and swallowed, so a failed
     * preload leaves the player untouched. Returns at once if the fragment has no context by the
     * time it runs.
     */
    private fun preloadVideo(uri: Uri) {
        val dataSpec = DataSpec(uri)
        val dataSourceFactory = VideoCache.getCache(context ?: return).let { cache ->
            val upstream = DefaultHttpDataSource.Factory().createDataSource()
            CacheDataSource(cache, upstream)
        }
        val cacheWriter = CacheWriter(dataSourceFactory, dataSpec, null, null)
        try {
            cacheWriter.cache()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurpriseVideoBinding.inflate(inflater, container, false)
        presenter.attachView(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // The player is bound to this view's PlayerView, so it is released together with the view.
        player?.release()
        binding = null
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Playback follows this fragment's menu visibility, so whatever flips that visibility also
        // starts and pauses the video. Before the player exists, the call only changes menu state.
        player?.setPlayWhenReady(menuVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentId = requireArguments().getInt(ARG_CONTENT_ID)
        val content = presenter.findContent(contentId)

        val uri = resolveContentUri(
            requireContext(), configurationManager, networkHelper, ContentItem(content))

        if (uri != null) {
            // Runs off the main thread because the preload blocks; the player is built right away
            // and does not wait for it.
            Dispatchers.IO.asExecutor().execute {
                preloadVideo(uri)
            }

            player = buildMediaPlayer(requireContext(), networkHelper, uri, false, null)
            // REPEAT_MODE_ONE loops the single item, so the video replays endlessly while the page
            // is showing.
            player?.setRepeatMode(Player.REPEAT_MODE_ONE)
            binding!!.playerView.player = player
        }

        val formattedDate = presenter.formatTakenDate(content)
        binding!!.timeText.text = formattedDate
        binding!!.timeText.visibility = if (formattedDate == null) View.GONE else View.VISIBLE
        val location = presenter.getLocationTitle(content)
        binding!!.descriptionText.text = location
        binding!!.descriptionText.visibility = if (location == null) View.GONE else View.VISIBLE
        setFavoriteIcon(content.isFavorite)

        binding!!.playButton.setOnClickListener {
            requireActivity().finish()
        }
        binding!!.durationText.setOnClickListener {
            // Here durationText carries the favourite icon. The tap only asks the presenter, and
            // the icon changes through showFavorite.
            presenter.toggleFavorite(content)
        }
        binding!!.titleText.setOnClickListener {
            // Uses the same result contract as the photo page: the taken year, month and day go
            // back with RESULT_OK, then the activity finishes.
            val activity = requireActivity()
            val intent = Intent()
            intent.putExtra("arg_date_year", content.takenYear)
            intent.putExtra("arg_date_month", content.takenMonth)
            intent.putExtra("arg_date_day", content.takenDay)
            activity.setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        binding!!.counterText.setOnClickListener {
            contentShareViewModel.setSelectedIds(listOf(contentId))
            ContentShareBottomDialog.show(childFragmentManager)
        }

        // Tapping the video toggles play/pause
        binding!!.playerView.setOnClickListener {
            player?.let {
                // While the player is buffering, isPlaying is false, so a tap then sets
                // playWhenReady to true rather than pausing.
                it.setPlayWhenReady(!it.isPlaying())
            }
        }
    }

    private fun setFavoriteIcon(favorite: Boolean) {
        val drawable = ContextCompat.getDrawable(requireContext(), if(favorite) R.drawable.ic_surprise_me_like_active else R.drawable.ic_surprise_me_like)
        binding!!.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    override fun showFavoriteProgress() {
        // INVISIBLE keeps durationText's slot while the progress bar takes its place.
        binding!!.durationText.visibility = View.INVISIBLE
        binding!!.loadingBar.visibility = View.VISIBLE
    }

    override fun showFavorite(favorite: Boolean) {
        binding!!.durationText.visibility = View.VISIBLE
        binding!!.loadingBar.visibility = View.GONE
        setFavoriteIcon(favorite)
    }

    companion object {
        private const val ARG_CONTENT_ID = "arg_id"

        /**
         * Uses the same argument key as the photo page; the id survives fragment recreation
         * because it is stored in the arguments.
         */
        fun newInstance(contentId: Int): SurpriseVideoFragment {
            val fragment = SurpriseVideoFragment()
            fragment.arguments = bundleOf(ARG_CONTENT_ID to contentId)
            return fragment
        }
    }
}
