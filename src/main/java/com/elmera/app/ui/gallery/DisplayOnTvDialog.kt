/*
 * Shows a bottom sheet that lets the user pick a cast route and shows whether casting is currently
 * possible. When the view is created, it looks up the cast context and binds itself and the
 * gallery presenter into the layout. It then subscribes to cast state changes and registers a
 * media router callback with active discovery, and onDestroyView undoes both registrations. Each
 * cast state change switches the hint, subtitle and cast button between an active and an inactive
 * look. The presenter comes from the host activity in onAttach, so the dialog only works inside
 * GalleryActivity.
 */
package com.elmera.app.ui.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.cast.CastContextProvider
import app.cast.RouterCallbackImpl
import com.elmera.android.R
import com.elmera.app.ui.gallery.video.cast.ChromeCastButton
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import app.databinding.DisplayOnTvDialogBindingBase as DisplayOnTvDialogBinding
import app.editor.GalleryView
import app.util.ViewBindings

class DisplayOnTvDialog : BaseBottomSheetDialogFragment<DisplayOnTvDialogBinding>(), ChromeCastButton.Listener {


    companion object Factory {
        @JvmField
        val TAG: String = DisplayOnTvDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): DisplayOnTvDialog {
            return DisplayOnTvDialog()
        }
    }

    /**
     * Created once per dialog instance so the same listener object can be removed again in
     * onDestroyView.
     */
    private val chromecastListener = CastStateListener { updateChromecastState(it) }

    private lateinit var presenter: GalleryView
    private var castManager: CastContext? = null
    private lateinit var mediaRouter: MediaRouter
    private lateinit var mediaRouterCallback: MediaRouter.Callback

    /**
     * Sets up Chromecast button.
     */
    private fun setupRouter() {
        // The same selector drives both route discovery through the router callback and the routes
        // offered by the cast button.
        val selector = MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
                .build()
        mediaRouter = MediaRouter.getInstance(requireContext())
        mediaRouterCallback = RouterCallbackImpl()
        // Discovery is requested for as long as this callback stays registered, and onDestroyView
        // removes it.
        mediaRouter.addCallback(selector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        binding.castButton.run {
            setRouteSelector(selector)
            // Routes button presses to onButtonPressed, which only dismisses the dialog and does
            // not call displayOnTv.
            listener = this@DisplayOnTvDialog
        }
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.castButton)
    }

    private fun updateChromecastState(numRoutes: Int?) {
        // A null state, as when no cast context exists, gives the inactive look, and so does the
        // value 1; any other value gives the active look.
        if (numRoutes != null && numRoutes != 1) {
            binding.chromecastHint.visibility = View.GONE
            ViewBindings.setTextAppearanceCompat(binding.subtitleText, R.style.TextStyle_RobotoMedium_14_Black87)
            binding.castButton.run {
                active = true
                setBackgroundResource(R.drawable.background_display_on_tv_active_button)
                setRemoteIndicatorDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_chromecast_active))
            }
        } else {
            binding.chromecastHint.visibility = View.VISIBLE
            ViewBindings.setTextAppearanceCompat(binding.subtitleText, R.style.TextStyle_RobotoMedium_14_Black38)
            binding.castButton.run {
                active = false
                setBackgroundResource(R.drawable.background_display_on_tv_innactive_button)
                setRemoteIndicatorDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_chromecast_innactive))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not GalleryActivity fails here with a message naming the expected
            // activity.
            presenter = (context as GalleryActivity).contentPresenter
        } catch (e: ClassCastException) {
            throw ClassCastException("$context should be ${GalleryActivity::class.java.simpleName}")
        }
    }

    /**
     * Only this path displays the current item on the TV; dismissal through onButtonPressed does
     * not.
     */
    fun dismissDialog() {
        dismiss()
        presenter.displayOnTv(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener was only added when a cast context existed, so a null castManager skips the
        // removal.
        castManager?.removeCastStateListener(chromecastListener)
        // mediaRouter is lateinit and is only set by setupRouter, which runs at the end of
        // onViewCreated.
        mediaRouter.removeCallback(mediaRouterCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPeekHeightOnShow(true)
        // May be null; the layout's castEnabled flag and every later cast call depend on this
        // value.
        castManager = CastContextProvider.getCastContext(requireContext())
        binding.run {
            setDisplayOnTvDialog(this@DisplayOnTvDialog)
            setVideoViewModel(presenter)
            setCastEnabled(castManager != null)
        }
        castManager?.addCastStateListener(chromecastListener)
        // Applies the current state right away instead of waiting for the first listener callback.
        updateChromecastState(castManager?.castState)
        setupRouter()
    }

    override fun getLayoutId(): Int = R.layout.dialog_display_on_tv

    override fun onButtonPressed() {
        dismiss()
    }

}
