/*
 * Sets up and drives a slideshow whose parameters arrive as a serialized SlideshowParams extra.
 * The seek bar, repeat switch and sorting popup write into the injected SlideshowViewModel, and
 * changes to the sort order ask the presenter again for the content to show. Playback state comes
 * back through sync messages: progress events update the position and the current content, and
 * five seconds without one end the slideshow. The presenter steers this state through
 * updateActive, resetProgressTime and onPlaybackStopped.
 */
package com.elmera.app.ui.slideshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.sync.SyncEvent
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.model.events.Data
import app.databinding.AudioPlayerBinding
import app.databinding.SortingPopupBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.slideshow.ItemViewModel
import app.slideshow.SlideshowParams
import app.slideshow.SlideshowPresenter
import app.slideshow.SlideshowViewModel
import util.SimpleSeekBarListener
import app.util.StatusBarUtils

class SlideshowActivity : BaseSyncActivity<AudioPlayerBinding>(), ItemViewModel {
    /**
     * Wall-clock time of the last SlideshowProgress event, or null when none has been seen since
     * the last reset.
     */
    private var lastProgressTime: Long? = null

    @Inject
    lateinit var presenter: SlideshowPresenter

    private lateinit var params: SlideshowParams
    /**
     * Set by the presenter through updateActive; sync messages are ignored while it is false.
     */
    private var slideshowActive = false
    private var popupWindow: PopupWindow? = null

    @Inject
    lateinit var viewModel: SlideshowViewModel

    override fun getLayoutResId(): Int {
        return R.layout.activity_slideshow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.active.set(false)
        binding.setSettingsViewModel(viewModel)
        binding.setItemViewModel(this)

        // The cast fails if the extra is missing; startActivityWith stores the params under this
        // key.
        params = intent.getSerializableExtra("slideshow_params") as SlideshowParams
        val contentCount: Int = params.contentCount
        viewModel.slideCount.set(contentCount)
        // The starting label uses an interval of 1, which is what seek bar position 0 maps to.
        viewModel.name.set(
            presenter.formatDuration(
                contentCount,
                1
            )
        )
        adjustTimeWidth(binding.timeBetween)
        // With a max of 59, progress 0..59 maps to intervals 1..60; for example, progress 4 gives
        // an interval of 5. This matches the 60 that adjustTimeWidth measures.
        binding.seekBar.max = 59
        binding.seekBar.setOnSeekBarChangeListener(object : SimpleSeekBarListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                val interval: Int = progress + 1
                viewModel.timeBetween.set(interval)
                viewModel.name
                    .set(presenter.formatDuration(contentCount, interval))
            }
        })
        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.repeatEnabled.set(isChecked)
        }
        updateParams()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(this)
        binding.cover.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun handleSyncMessage(message: Message): SyncEvent? {
        val syncEvent = super.handleSyncMessage(message)

        if (syncEvent != null && slideshowActive) {
            // With no earlier progress time the elapsed time is 0, so the timeout below can only
            // fire after at least one progress event has arrived.
            val timeSinceLastProgress: Long = System.currentTimeMillis() -
                    (lastProgressTime ?: System.currentTimeMillis())

            if (syncEvent.event != null && syncEvent.event.type == "SlideshowProgress") {
                val progressDetails: Data = syncEvent.event.data

                lastProgressTime = System.currentTimeMillis()
                viewModel.playing.set(true)
                // Event progress is zero-based while the shown position is one-based, so progress
                // 0 displays as position 1.
                viewModel.position.set(progressDetails.progress + 1)
                binding.setPlayerViewModel(
                    presenter.findContent(progressDetails.contentId)
                )
            } else if (syncEvent.event == null && timeSinceLastProgress > 5000) {
                lastProgressTime = null
                // No progress event for more than five seconds: the slideshow is treated as stopped.
                slideshowActive = false
                viewModel.clearData()
                updateParams()
            }
        }

        // Returns null in every case, so the caller never receives the event from this override.
        return null
    }

    override fun updateParams() {
        binding.setPlayerViewModel(presenter.findContentForParams(params))
    }

    override fun showSortingPopup() {
        val margin: Int = resources.getDimensionPixelSize(R.dimen.slideshow_sorting_popup_start_margin)
        val popupBinding: SortingPopupBinding = SortingPopupBinding.inflate(LayoutInflater.from(this), null, false)
        popupBinding.setSortOrder(this)
        popupBinding.setSortField(viewModel)

        // Focusable true lets an outside touch dismiss the popup.
        val window = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.showAsDropDown(binding.title, margin, 0, Gravity.START)
        popupWindow = window
    }

    override fun onOrderChanged(type: String) {
        // Any type other than ascending or descending, including shuffle, picks the shuffle label.
        val sortRes: Int = when (type) {
            "ascending" -> R.string.slideshow_order_same
            "descending" -> R.string.slideshow_order_reverse

            else -> R.string.slideshow_order_shuffle
        }

        viewModel.shuffleEnabled.set(type == "shuffle")
        // Shuffle only sets the shuffle flag and leaves the stored sort order as it was.
        if (type != "shuffle") {
            viewModel.sortOrder.set(type)
        }

        binding.title.setText(sortRes)
        updateParams()
        dismissPopup()
    }

    private fun dismissPopup() {
        // The reference is cleared only while the popup is showing; a popup already closed by an
        // outside touch stays referenced until the next showSortingPopup replaces it.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    override fun updateActive(active: Boolean) {
        slideshowActive = active
        viewModel.active.set(active)
    }

    override fun resetProgressTime() {
        lastProgressTime = null
    }

    override fun stopSlideshowOnStart() {
        presenter.stopSlideshow()
    }

    override fun onPlayClicked() {
        // There are three cases. While this activity's slideshow is running, playback is toggled.
        // When something is playing but this slideshow is not active, a warning must be confirmed
        // before starting. When nothing is playing, the slideshow starts at once.
        if (viewModel.playing.get() && slideshowActive) {
            presenter.togglePlayback()
        } else if (viewModel.playing.get()) {
            MonumentAlertDialog.Builder(this, "slideshow_active_warning")
                .setMessage(R.string.slideshow_active_slideshow_warning)
                .setPositiveText(R.string.generic_continue)
                .setNeutralText(R.string.generic_cancel)
                .setPositiveListener { presenter.startSlideshow(params) }
                .build().showIn(this)
        } else {
            presenter.startSlideshow(params)
        }
    }

    override fun onPlaybackStopped() {
        viewModel.resetDefaults()
        finish()
    }

    private fun adjustTimeWidth(textView: TextView) {
        // Measures the plural text for the largest interval, 60, and fixes the view width to it,
        // so the label keeps its size as the seek bar moves.
        val text: String = textView.resources.getQuantityString(
            R.plurals.slideshow_time_between,
            60,
            60
        )
        val width: Int = textView.paint.measureText(text).toInt()
        textView.width = textView.paddingStart + textView.paddingEnd + width
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, params: SlideshowParams) {
            // A slideshow needs at least two items; with zero or one, an alert is shown and
            // nothing starts. The alert path requires context to be an AppCompatActivity, or the
            // cast throws.
            if (params.contentCount <= 1) {
                MonumentAlertDialog.Builder(context, "slideshow_content_count_error")
                    .setMessage(R.string.slideshow_items_count_error_message)
                    .setPositiveText(R.string.generic_ok)
                    .build().showIn(context as AppCompatActivity)
            } else {
                startActivityWith(context, params)
            }
        }

        private fun startActivityWith(
            context: Context,
            params: SlideshowParams
        ) {
            val intent = Intent(context, SlideshowActivity::class.java)
            intent.putExtra("slideshow_params", params)
            context.startActivity(intent)
        }
    }
}
