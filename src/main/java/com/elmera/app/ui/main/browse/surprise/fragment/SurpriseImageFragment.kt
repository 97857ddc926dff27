/*
 * Shows one photo, picked by a content id in the fragment's arguments, with its taken date, its
 * location, a favourite toggle and a share action. The binding and the presenter attachment both
 * last from onCreateView to onDestroyView. In between, onViewCreated looks the content up through
 * the presenter, starts the image load and wires the buttons. Load progress comes back through
 * showLoading and hideLoading, and favourite state through showFavoriteProgress and showFavorite.
 */
package com.elmera.app.ui.main.browse.surprise.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.elmera.android.R
import com.elmera.app.ui.base.BaseFragment
import com.elmera.app.ui.gallery.ContentImageLoader
import com.elmera.app.ui.share.ContentShareState
import com.elmera.app.ui.share.v2.ContentShareBottomDialog
import com.elmera.commons.database.model.Content
import app.config.UserStatus
import app.databinding.SurpriseImageBinding
import app.base.items.ContentItem
import javax.inject.Inject
import app.surprise2.FavoritePresenter
import app.surprise2.SurpriseFragmentView

class SurpriseImageFragment : BaseFragment(), SurpriseFragmentView, ContentImageLoader.LoadingListener {

    @Inject
    lateinit var presenter: FavoritePresenter

    @Inject
    lateinit var contentShareViewModel: ContentShareState

    @Inject
    lateinit var configurationManager: UserStatus

    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! access outside that span
     * throws.
     */
    private var binding: SurpriseImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =SurpriseImageBinding.inflate(inflater, container, false)
        presenter.attachView(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before the binding is cleared stops the presenter from calling view methods
        // that dereference binding.
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is set by newInstance; getInt yields 0 if the key is absent.
        val contentId = requireArguments().getInt(ARG_CONTENT_ID)
        val content = presenter.findContent(contentId)

        val loader = ContentImageLoader(this)
        loader.setLoadingListener(this)
        loader.loadContent(ContentItem(content), binding!!.photoView)

        val formattedDate = presenter.formatTakenDate(content)
        binding!!.captionText.text = formattedDate
        // A null date or location hides its text view instead of leaving an empty line.
        binding!!.captionText.visibility = if (formattedDate == null) View.GONE else View.VISIBLE
        val location = presenter.getLocationTitle(content)
        binding!!.counterText.text = location
        binding!!.counterText.visibility = if (location == null) View.GONE else View.VISIBLE
        setFavoriteIcon(content.isFavorite)

        binding!!.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        binding!!.dateText.setOnClickListener {
            // The tap only asks the presenter. The icon changes later, through
            // showFavoriteProgress and showFavorite.
            presenter.toggleFavorite(content)
        }
        binding!!.titleText.setOnClickListener {
            // Hands the content's taken year, month and day back to the caller as an OK result
            // under the arg_date_ keys, then finishes the hosting activity.
            val activity = requireActivity()
            val intent = Intent()
            intent.putExtra("arg_date_year", content.takenYear)
            intent.putExtra("arg_date_month", content.takenMonth)
            intent.putExtra("arg_date_day", content.takenDay)
            activity.setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        binding!!.errorText.setOnClickListener {
            // Makes this single id the share selection before opening the share sheet, so the
            // dialog acts on this photo alone.
            contentShareViewModel.setSelectedIds(listOf(contentId))
            ContentShareBottomDialog.show(childFragmentManager)
        }
    }

    private fun setFavoriteIcon(favorite: Boolean) {
        // Draws the filled or the outline like icon above the text of dateText.
        val drawable = ContextCompat.getDrawable(requireContext(), if(favorite) R.drawable.ic_surprise_me_like_active else R.drawable.ic_surprise_me_like)
        binding!!.dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    override fun showFavoriteProgress() {
        // INVISIBLE rather than GONE keeps dateText's space in the layout while the progress bar
        // shows.
        binding!!.dateText.visibility = View.INVISIBLE
        binding!!.loadingBar.visibility = View.VISIBLE
    }

    override fun showFavorite(favorite: Boolean) {
        binding!!.dateText.visibility = View.VISIBLE
        binding!!.loadingBar.visibility = View.GONE
        setFavoriteIcon(favorite)
    }

    override fun hideLoading() {
        binding!!.photoProgress.hide()
    }

    override fun showLoading() {
        binding!!.photoProgress.show()
    }

    companion object {
        private const val ARG_CONTENT_ID = "arg_id"

        /**
         * The id travels in the arguments bundle, so it is restored with the fragment when the
         * system recreates it.
         */
        fun newInstance(contentId: Int): SurpriseImageFragment {
            val fragment = SurpriseImageFragment()
            fragment.arguments = bundleOf(ARG_CONTENT_ID to contentId)
            return fragment
        }
    }
}
