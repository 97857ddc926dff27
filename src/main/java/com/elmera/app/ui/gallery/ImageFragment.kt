/*
 * Shows one gallery image with pinch and pan gestures above a details panel, which the user
 * reveals by swiping vertically. The content id travels in the fragment arguments. onCreateView
 * turns it into a content item, starts the image load and asks the presenter for details unless
 * the item is deleted. onViewCreated wires two listeners: a swipe listener that moves and pads the
 * details view and forwards events to the activity, and a gesture listener that adjusts
 * overscroll, which onDestroyView detaches. The loader reports progress back through showLoading
 * and hideLoading.
 */
package com.elmera.app.ui.gallery

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureImageView
import com.elmera.android.R
import com.elmera.app.widgets.PhotoLoadingProgressBar
import com.elmera.app.widgets.VerticalSwipeLayout
import app.databinding.ImageFragmentBinding
import app.base.items.ContentItem
import kotlin.math.abs
import app.util.NavigationBarHelper

class ImageFragment : BaseContentFragment<ImageFragmentBinding>(), ContentImageLoader.LoadingListener {

    companion object {
        /**
         * The id is read back under the same key in onCreateView.
         */
        fun create(contentId: Int): ImageFragment {
            return ImageFragment().apply {
                arguments = bundleOf("arg_content_id" to contentId)
            }
        }
    }

    private lateinit var contentItem: ContentItem
    private lateinit var imageLoader: ContentImageLoader
    /**
     * Null until onCreateView runs, so members that use it with !! must run after that.
     */
    private var photoView: GestureImageView? = null
    private var progressBar: PhotoLoadingProgressBar? = null
    private var controllerListener: GestureController.OnStateChangeListener? = null

    override fun resetAndExpandDetails() {
        // Clears any zoom or pan before opening the details panel.
        photoView!!.controller.resetState()
        binding.swipeLayout.expand()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageFragmentBinding.inflate(inflater, container, false)
        progressBar = binding.progressBar
        photoView = binding.photoView
        contentId = requireArguments().getInt("arg_content_id")
        contentItem = informationPresenter.createContentItem(contentId)
        imageLoader = ContentImageLoader(this).apply {
            setLoadingListener(this@ImageFragment)
        }
        // The loading listener is attached before loading starts, so the progress bar is driven
        // for the whole load.
        imageLoader.loadContent(contentItem, photoView)

        // Deleted items still show their image but skip the details request.
        if (!informationPresenter.isDeleted(contentId)) {
            informationPresenter.loadContent(contentId)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // controllerListener is assigned in onViewCreated, so this requires that the view was
        // fully created.
        photoView!!.controller.removeOnStateChangeListener(controllerListener!!)
    }

    override fun setupViews() {
        val params = binding.swipeLayout.layoutParams as FrameLayout.LayoutParams
        // Twice the screen height leaves room for the image page and the details below it.
        params.height = screenHeight * 2
        binding.swipeLayout.layoutParams = params

        val loadingParams = binding.loadingContainer.layoutParams as LinearLayout.LayoutParams
        // The loading container fills exactly one screen, the image half of the swipe layout.
        loadingParams.height = screenHeight
        binding.loadingContainer.layoutParams = loadingParams

        // The bottom padding keeps the last details content clear of the navigation bar plus the
        // default spacing.
        binding.mToolbarInclude.scrollView.getChildAt(0).setPadding(
            0,
            0,
            0,
            (NavigationBarHelper.getNavigationBarHeight(requireActivity()) + resources.getDimensionPixelSize(R.dimen.space_default))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeLayout = binding.swipeLayout
        bindBottomSheet(binding.mToolbarInclude)

        val paddingStartOffset = 0.33
        val paddingEndOffset = 0.5
        val paddingOffsetRange = paddingEndOffset - paddingStartOffset
        val statusBarHeight = (requireActivity() as GalleryActivity).statusBarHeight
        swipeListener = object : VerticalSwipeLayout.SwipeListener {
            override fun onSwipeStateChanged(newState: VerticalSwipeLayout.State) {
                setSwipeState(newState)
                activityListener.onSwipeStateChanged(newState)
                val settings = photoView!!.controller.settings
                // Zoom and double tap work only while the layout is in the ORIGINAL state.
                settings.setZoomEnabled(newState === VerticalSwipeLayout.State.ORIGINAL)
                settings.setDoubleTapEnabled(newState === VerticalSwipeLayout.State.ORIGINAL)
            }

            override fun onSwiping(progress: Float, state: Float) {
                val detailsView: View = scrollView ?: return
                // A state of -0.25 gives 0.5, placing the view so that half its height shows above
                // screenHeight; at -0.5 the view shows in full.
                val expandProgress = Math.abs(state) * 2
                detailsView.translationY = screenHeight - detailsView.height * expandProgress

                // The panel is shown only while the swipe offset is negative.
                detailsView.visibility = if (state < 0f) View.VISIBLE else View.GONE

                // Top padding grows with the swipe offset once it passes the close threshold
                val paddingProgress = abs(state) - paddingStartOffset
                if (paddingProgress > 0.0) {
                    // With a state of -0.415, paddingProgress is 0.085 and the padding is half the
                    // status bar height; at -0.5 it reaches the full height and keeps growing past
                    // that.
                    val topPadding = (paddingProgress / paddingOffsetRange * statusBarHeight).toInt()
                    detailsView.setPadding(0, topPadding, 0, 0)
                }
                activityListener.onSwiping(progress, state)
            }

            override fun onCollapsed() {
                activityListener.onCollapsed()
            }

        }

        controllerListener = object : GestureController.OnStateChangeListener {
            override fun onStateChanged(state: State) {
                val overScroll = RectF()
                photoView!!.controller
                    .getStateController().getMovementArea(state, overScroll)

                // Overscroll is allowed only when the movement area for this state has some width
                // or height, meaning the image can move.
                val px = if (overScroll.width() != 0f || overScroll.height() != 0f) {
                    resources.getDimension(R.dimen.photo_overscroll_distance)
                } else {
                    0f
                }
                photoView!!.controller.settings.setOverscrollDistance(requireContext(), px, px)
            }

            override fun onStateReset(oldState: State, newState: State) {
            }

        }
        // This listener, swipeLayout and swipeListener are all assigned before super.onViewCreated
        // is called.
        photoView!!.controller.addOnStateChangeListener(controllerListener!!)
        super.onViewCreated(view, savedInstanceState)
    }

    fun reloadImage() {
        // Reloads from the cache instead of repeating the full loadContent call.
        imageLoader.loadCached(contentItem, photoView)
    }

    override fun hideLoading() {
        // progressBar is null before onCreateView, in which case this call does nothing.
        progressBar?.hide()
    }

    override fun showLoading() {
        progressBar?.show()
    }

}
