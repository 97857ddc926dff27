/*
 * Shows and edits the detail sheet of one photo or content item inside a vertically swipeable
 * layout, as a base class for content fragments. The presenter is attached in onAttach and pushes
 * data through showContentInfo, which binds each info row and stores the ContentDetails that later
 * edits update in place. Edit buttons open editor activities with request codes, and
 * onActivityResult routes their results to network update calls whose callbacks toggle row loaders
 * and rebind the row. Subclasses must set informationPresenter before attach, set swipeLayout and
 * swipeListener before onViewCreated, and call bindBottomSheet before anything touches
 * bottomSheetBinding.
 */
package com.elmera.app.ui.gallery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elmera.android.R
import app.editor.BackHandler
import app.editor.ContentViewListener
import app.details.ContentDetailsPresenter
import app.details.ContentDetailsState
import app.contents.model.AlbumPreview
import app.contents.model.CaptureInfo
import app.contents.model.ContentDetails
import app.contents.model.DateTimeInfo
import app.contents.model.LocationInfoV1
import app.contents.model.NamedItem
import app.databinding.LayoutContentInfoBottomSheetBinding
import app.input.Args
import app.location.LocationInfo
import photo.content.updateContent
import photo.content.updateContentCaption
import photo.content.updateTags
import app.preferences.PreferenceStore
import app.search.processor.SearchQuery
import app.config.UserStatus
import app.binding.SelectionViewModel
import tags.TagsArgs
import app.util.CurrentUser
import app.util.DateUtils
import app.util.MonumentApiClient
import app.util.StatusBarUtils
import com.elmera.app.ui.base.BaseFragment
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity
import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity
import com.elmera.app.ui.contents.edit.person.EditPersonActivity
import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity
import com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView
import com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView
import com.elmera.app.ui.main.browse.search.SearchActivity
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.widgets.VerticalSwipeLayout
import com.elmera.commons.database.model.Person
import com.elmera.commons.model.content.UpdateContentCaptionRequest
import com.elmera.commons.model.content.UpdateContentRequest
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import app.location3.LocationArgs

/**
 * The content details view, back handling and content-view callbacks are all served by this one
 * fragment, so the presenter talks only to it.
 */
abstract class BaseContentFragment<T : ViewDataBinding> : BaseFragment(),
    ContentDetailsState, BackHandler, ContentViewListener {
    lateinit var binding: T
    /**
     * Id of the shown item; every edit request and editor intent is built from it.
     */
    var contentId: Int = 0
    var swipeLayout: VerticalSwipeLayout? = null
    /**
     * Set in onViewCreated by casting the host activity, which throws ClassCastException if the
     * activity does not implement SwipeListener.
     */
    lateinit var activityListener: VerticalSwipeLayout.SwipeListener
    lateinit var swipeListener: VerticalSwipeLayout.SwipeListener
    /**
     * Display height in pixels, also used as the starting offset that pushes the sheet below the
     * screen.
     */
    var screenHeight: Int = 0

    var scrollView: View? = null
    private var titleView: TextView? = null
    private var pageCountView: TextView? = null
    private var bottomSheetDividerView: TextView? = null

    private var captionView: ContentCaptionView? = null
    private var dateItem: ContentInfoItemView? = null
    private var captureItem: ContentInfoItemView? = null
    private var tagsItem: ContentInfoItemView? = null
    private var peopleItem: ContentInfoItemView? = null
    private var locationItem: ContentInfoItemView? = null
    private var albumItem: ContentInfoItemView? = null

    lateinit var informationPresenter: ContentDetailsPresenter
    lateinit var contentsEditViewModel: SelectionViewModel
    private lateinit var bottomSheetBinding: LayoutContentInfoBottomSheetBinding

    /**
     * Set only by showContentInfo; bindPeople with refreshData, saveCaption and the save callbacks
     * write into it, so they need that call first, while searchBy checks isInitialized instead.
     */
    private lateinit var contentInfo: ContentDetails
    /**
     * Decides whether edit icons and caption editing are enabled; recomputed on each
     * showContentInfo.
     */
    private var isOwner: Boolean = false

    lateinit var configurationManagerHelper: PreferenceStore
    lateinit var configurationManager: UserStatus
    lateinit var networkHelper: MonumentApiClient

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Guarded so a second attach, for example after re-attaching the fragment, does not attach
        // the presenter twice.
        if (!informationPresenter.isViewAttached) {
            informationPresenter.attachView(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (informationPresenter.isViewAttached) {
            informationPresenter.detachView()
        }
        // Drops any pending delayed person-editor launch so it cannot run after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-up to open details is off for deleted content and in landscape; either condition
        // alone disables it.
        val isSwipeUpEnabled = !informationPresenter.isDeleted(contentId) &&
                resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        screenHeight = StatusBarUtils.getDisplayMetrics(requireActivity()).heightPixels
        activityListener = activity as VerticalSwipeLayout.SwipeListener
        swipeLayout?.setVerticalSwipeListener(swipeListener)
        swipeLayout?.isSwipeUpEnabled = isSwipeUpEnabled
        // The sheet starts one full screen height below its place and hidden; scrollView is only
        // assigned by bindBottomSheet, so if that has not run yet these null-checked calls do
        // nothing.
        scrollView?.translationY = screenHeight.toFloat()
        scrollView?.visibility = View.GONE
        setupViews()
    }

    abstract fun setupViews()

    override fun isBackHandled(): Boolean {
        // Back is consumed only while the sheet is open, in EXPANDED or FULLY_EXPANDED;
        // onBackPressed then collapses it.
        return swipeLayout?.state == VerticalSwipeLayout.State.EXPANDED || swipeLayout?.state == VerticalSwipeLayout.State.FULLY_EXPANDED
    }

    override fun setSwipeUpEnabled(isSwipeUpAllowed: Boolean) {
        swipeLayout?.isSwipeUpEnabled = isSwipeUpAllowed
    }

    override fun setSwipeDownEnabled(isSwipeDownAllowed: Boolean) {
        swipeLayout?.isSwipeDownEnabled = isSwipeDownAllowed
    }

    override fun onBackPressed() {
        swipeLayout?.collapse()
    }

    override fun expandDetails() {
        swipeLayout?.expand()
    }

    private var swipeState: VerticalSwipeLayout.State = VerticalSwipeLayout.State.ORIGINAL
    fun setSwipeState(swipeState: VerticalSwipeLayout.State) {
        this.swipeState = swipeState
        // Scrolling inside the sheet is on only in FULLY_EXPANDED, so in every other state
        // vertical drags reach the swipe layout; needs bindBottomSheet to have run.
        val scrollEnabled = swipeState === VerticalSwipeLayout.State.FULLY_EXPANDED
        bottomSheetBinding.scrollView.isScrollingEnabled = scrollEnabled
    }

    override fun showContentInfo(info: ContentDetails) {
        // Ownership is set first because every bind call below reads isOwner to enable edit icons
        // and caption editing.
        isOwner = info.getUserId() == CurrentUser.userId
        bottomSheetBinding.setCaption(info);
        this.contentInfo = info
        titleView?.text = info.getFilename()
        bottomSheetDividerView?.visibility =
            if (info.isEdited()) View.VISIBLE else View.GONE
        bindDate(info.dateTimeInfo)
        bindCaptureInfo(info.captureInfo)
        bindTags(info.tags)
        // refreshData is false here, so contentInfo is not rewritten with the values it was just
        // built from.
        bindPeople(info.persons, info.starred, false)
        bindLocation(info.locationInfo)
        showAlbums(info.albums)
        bindCaption(info.content.caption)
        pageCountView?.text =
            getString(R.string.full_screen_photo_info_shared_by, info.title)
        // The shared-by line appears only for content owned by another user.
        pageCountView?.visibility = if (isOwner) View.GONE else View.VISIBLE
    }

    private fun showAlbums(albums: List<AlbumPreview>) {
        if (albums.isNotEmpty()) {
            albumItem?.hideTitles()
            albumItem?.setListItems(albums)
        } else {
            albumItem?.visibility = View.GONE
        }
    }

    private fun bindCaptureInfo(captureInfo: CaptureInfo) {
        // Megapixels are shown with at most one decimal, e.g. 12.34 becomes 12.3 and 12.0 becomes
        // 12.
        var captureDescription = getString(
            R.string.content_info_capture, DecimalFormat("#.#").format(captureInfo.megapixels),
            captureInfo.height,
            captureInfo.width
        )
        val exposureParameters = formatCaptureInfo(captureInfo)
        // When any exposure value exists it goes on its own line above the size line; otherwise
        // only the size line is shown.
        if (exposureParameters.isNotEmpty()) {
            captureDescription = """$exposureParameters
$captureDescription"""
        }
        captureItem?.setTitleAndSubtitle(captureInfo.name, captureDescription)
    }

    private fun formatCaptureInfo(captureInfo: CaptureInfo): String {
        // Example: focal length 4.25, aperture 1.8, exposure 0.004 and ISO 100 give "4.25mm
        // ƒ/1.8   1/250   ISO100"; absent values are skipped along with their separators.
        val focalLength = captureInfo.focalLength?.let { DecimalFormat("#.##mm").format(it.toDouble()) }
        val aperture = captureInfo.aperture?.let { "ƒ/%.1f".format(it.toDouble()) }
        val exposureTime = captureInfo.exposureTime?.let { formatExposureTime(it) }
        val iso = captureInfo.iso?.let { "ISO" + it.toInt() }
        // ISO takes no separator, so with ISO absent the text ends with the separator of the last
        // present value.
        return StringBuilder()
            .appendIfNotNull(focalLength, "   ")
            .appendIfNotNull(aperture, "   ")
            .appendIfNotNull(exposureTime, "   ")
            .appendIfNotNull(iso).toString()
    }

    private fun bindDate(dateInfo: DateTimeInfo?) {
        // Both stay null when dateInfo is null, and those nulls are what the date editor receives.
        val title = dateInfo?.date
        val subtitle = dateInfo?.time
        if (dateInfo != null) {
            dateItem?.setTitleAndSubtitle(title, subtitle)
        } else {
            dateItem?.setEmptyState(R.string.photo_info_unknown_date)
        }
        dateItem?.setEditIconEnabled(isOwner)
        // The listener captures title and subtitle from this bind, so the editor opens with the
        // values shown at that moment.
        dateItem?.setOnEditButtonClick {
            // saveTakenAt later reads selectedIds, so they must be set here before the editor
            // opens.
            contentsEditViewModel.selectedIds = arrayOf(contentId)
            startActivityForResult(
                ContentsEditDateActivity.createIntent(
                    context,
                    Args(title, subtitle)
                ), REQUEST_EDIT_DATE
            )
        }
    }

    override fun bindLocation(locationInfo: NamedItem) {
        // Only the three known type codes change the row; any other value leaves its previous
        // content in place.
        when (locationInfo.type) {
            LOCATION_TYPE_NONE -> locationItem?.setEmptyState(R.string.full_screen_photo_info_no_location)
            LOCATION_TYPE_PROCESSING -> locationItem?.setEmptyState(R.string.full_screen_photo_info_location_processing)
            LOCATION_TYPE_PRESENT -> locationItem?.setTitleAndSubtitle(
                locationInfo.getTitle(),
                locationInfo.subtitle
            )
        }
        locationItem?.setEditIconEnabled(isOwner)
        locationItem?.setOnEditButtonClick {
            // In restricted mode editing goes through a generic screen addressed by a route string
            // with its own request code; its result is applied locally without a network call
            // here.
            if (configurationManager.isRestricted) {
                startActivityForResult(
                    MonumentScreenActivity.createIntent(
                        requireContext(),
                        "content/edit/location?contentIds=$contentId"
                    ), REQUEST_EDIT_LOCATION_SCREEN
                )
                return@setOnEditButtonClick
            }
            contentsEditViewModel.selectedIds = arrayOf(contentId)
            startActivityForResult(
                ContentsEditLocationActivity.createIntent(
                    requireContext(),
                    LocationArgs(locationInfo)
                ), REQUEST_EDIT_LOCATION
            )
        }
    }

    private fun bindTags(tags: ArrayList<String>) {
        // A non-empty list replaces the titles with tag chips; an empty one hides the list and
        // shows the no-tags text.
        if (tags.isNotEmpty()) {
            tagsItem?.hideTitles()
            tagsItem?.setTags(tags)
        } else {
            tagsItem?.hideList()
            tagsItem?.setEmptyState(R.string.full_screen_photo_info_no_tags)
        }
        tagsItem?.setEditIconEnabled(isOwner)
        // The listener captures this tag list, which the tag editor receives as its starting tags.
        tagsItem?.setOnEditButtonClick {
            contentsEditViewModel.selectedIds = arrayOf(contentId)
            startActivityForResult(
                ContentsEditTagActivity.createIntent(
                    context, TagsArgs(tags)
                ), REQUEST_EDIT_TAGS
            )
        }
    }

    override fun bindPeople(people: List<Person>, isStarred: Boolean, refreshData: Boolean) {
        // Results from outside, such as a people edit, pass refreshData so the stored details stay
        // in sync with what is shown.
        if (refreshData) {
            contentInfo.starred = isStarred
            contentInfo.persons = people
        }
        // The whole people row is shown only when isStarred is true, whatever the list holds.
        peopleItem?.visibility = if (isStarred) View.VISIBLE else View.GONE
        if (people.isNotEmpty()) {
            peopleItem?.hideTitles()
            peopleItem?.setPersons(people)
        } else {
            peopleItem?.hideList()
            peopleItem?.setEmptyState(R.string.full_screen_photo_info_no_people)
        }
        peopleItem?.setEditIconEnabled(isOwner)
        peopleItem?.setOnEditButtonClick {
            // The sheet is collapsed first and the editor opens 100 ms later on the main looper;
            // the handler is kept so onDestroyView can cancel the post.
            swipeLayout?.collapse()
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed({ openPersonEditor() }, 100)
        }
    }

    override fun openPersonEditor() {
        startActivityForResult(
            EditPersonActivity.createIntent(requireContext(), contentId),
            REQUEST_EDIT_PEOPLE
        )
    }

    private var handler: Handler? = null
    /**
     * Wires the sheet binding to this fragment and the presenter, flushes pending bindings so the
     * child views below exist, then caches them; row roles follow this assignment, not the binding
     * field names.
     */
    protected fun bindBottomSheet(bottomSheetBinding: LayoutContentInfoBottomSheetBinding) {
        this.bottomSheetBinding = bottomSheetBinding
        bottomSheetBinding.setContentDetails(this)
        bottomSheetBinding.setContentInfo(informationPresenter)
        bottomSheetBinding.executePendingBindings()
        scrollView = bottomSheetBinding.scrollView
        captionView = bottomSheetBinding.captionView
        dateItem = bottomSheetBinding.dateItem
        captureItem = bottomSheetBinding.sizeItem
        peopleItem = bottomSheetBinding.cameraItem
        tagsItem = bottomSheetBinding.extraItem
        locationItem = bottomSheetBinding.locationItem
        albumItem = bottomSheetBinding.titleItem
        titleView = bottomSheetBinding.footerText
        pageCountView = bottomSheetBinding.titleText
        bottomSheetDividerView = bottomSheetBinding.subtitleText
        // Matches scrolling to the current swipe state, the same rule setSwipeState applies on
        // later changes.
        bottomSheetBinding.scrollView.isScrollingEnabled = swipeLayout?.state == VerticalSwipeLayout.State.FULLY_EXPANDED
        // The caption view and its divider are shown only when the configuration flag is on.
        val isConfigEnabled = configurationManager.isEnabled
        captionView?.visibility = if (isConfigEnabled) View.VISIBLE else View.GONE
        val divider: View = bottomSheetBinding.divider
        divider.visibility = if (isConfigEnabled) View.VISIBLE else View.GONE
        captionView?.setOnEditButtonClick {
            // The same button toggles editing; when editing was on, this tap ends it and saves.
            val isEnEdit = captionView?.isEditingEnabled() == true
            captionView?.setEditingEnabled(!isEnEdit)
            if (isEnEdit) {
                // Text is trimmed and blank becomes null, e.g. "  hi " is saved as "hi" and "   "
                // as null.
                var newCaption = captionView?.text?.trim()
                if (newCaption.isNullOrEmpty()) {
                    newCaption = null
                }
                captionView?.text = newCaption
                saveCaption(newCaption)
            }
        }
    }

    private fun bindCaption(caption: String?) {
        captionView?.text = caption
        captionView?.setEditingAllowed(isOwner)
    }

    private fun saveCaption(newCaption: String?) {
        // An unchanged caption, including null to null, sends no request.
        if (contentInfo.content.caption == newCaption) {
            return
        }
        val request = UpdateContentCaptionRequest(listOf(contentId), newCaption)
        // The first callback shows the loader, the second stores the new caption and hides the
        // loader, the third restores the stored caption, hides the loader and passes its argument
        // to showResult.
        updateContentCaption(networkHelper, request, {
            captionView?.setLoaderEnabled(true)
        }, {
            contentInfo.content.caption = newCaption
            captionView?.setLoaderEnabled(false)
        }, {
            captionView?.text = contentInfo.content.caption
            captionView?.setLoaderEnabled(false)
            showResult(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed editors leave everything as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_EDIT_DATE -> {
                val args = data?.getParcelableExtra<Args>(EXTRA_ARGS)
                // A date result is applied only when title and subtitle are non-empty and
                // durationSeconds is not the -1 value.
                if (args == null || TextUtils.isEmpty(args.title) || TextUtils.isEmpty(args.subtitle) || args.durationSeconds == -1) {
                    return
                }
                saveTakenAt(args)
            }

            REQUEST_EDIT_LOCATION -> {
                val args = data?.getParcelableExtra<LocationArgs>(EXTRA_ARGS)
                if (args != null) {
                    saveLocation(args)
                }
            }

            REQUEST_EDIT_TAGS -> {
                val args = data?.getParcelableExtra<TagsArgs?>(EXTRA_ARGS)
                if (args != null) {
                    saveTags(args)
                }
            }

            REQUEST_EDIT_PEOPLE -> {
                // People edits are not passed back in the intent; the presenter reloads the whole
                // item instead.
                informationPresenter.loadContent(contentId)
            }

            REQUEST_EDIT_LOCATION_SCREEN -> {
                val args =
                    data?.getParcelableExtra<LocationInfo>(EXTRA_ARGS)
                if (args != null) {
                    // The restricted location screen returns a finished LocationInfo, which is
                    // stored and bound directly.
                    contentInfo.locationInfo = args
                    bindLocation(args)
                }
            }


        }
    }

    private fun saveTags(tagArgs: TagsArgs) {
        // selectedIds and originalTags are force-unwrapped; selectedIds is set when the tag editor
        // is opened.
        updateTags(
            networkHelper, contentsEditViewModel.selectedIds!!,
            tagArgs.tags,
            tagArgs.originalTags!!,
            {
                tagsItem?.setLoading(true)
            },
            {
                tagsItem?.setLoading(false)
                // The success callback's tag list is rebound, which also refreshes the captured
                // list for the next edit.
                bindTags(it)
            },
            {
                tagsItem?.setLoading(false)
                showResult(it)
            }
        )
    }

    private fun saveLocation(args: LocationArgs) {
        val request = UpdateContentRequest()
        request.setContentIds(contentsEditViewModel.selectedIds!!.toList())
        request.setLocationId(args.id)
        updateContent(networkHelper, request, {
            locationItem?.setLoading(true)
        }, {
            // The displayed location is rebuilt from the editor's arguments and marked present, so
            // no reload is needed after success.
            val info = LocationInfoV1(
                args.id,
                args.title,
                args.subtitle,
                args.address,
                args.city,
                args.country,
                LOCATION_TYPE_PRESENT
            )
            locationItem?.setLoading(false)
            contentInfo.locationInfo = info
            bindLocation(info)
        }, {
            locationItem?.setLoading(false)
            showResult(it)
        })
    }

    private fun saveTakenAt(args: Args) {
        val request = UpdateContentRequest()
        request.setContentIds(contentsEditViewModel.selectedIds!!.toList())
        // The server receives the taken-at time in seconds, as durationSeconds.
        request.setTakenAt(args.durationSeconds)
        updateContent(networkHelper, request, {
            dateItem?.setLoading(true)
        }, {
            // Seconds become milliseconds for the local copy, e.g. 1600000000 becomes
            // 1600000000000.
            val timeStamp = TimeUnit.SECONDS.toMillis(args.durationSeconds.toLong())
            val dateInfo = DateTimeInfo(timeStamp, args.title, args.subtitle)
            // The formatted month-day-year string stored here is what searchBy later reads through
            // getTimezone as date search text.
            dateInfo.setTimezone(DateUtils.formatMonthDayYear(Date(timeStamp)))
            dateItem?.setLoading(false)
            contentInfo.dateTimeInfo = dateInfo
            bindDate(dateInfo)
        }, {
            dateItem?.setLoading(false)
            showResult(it)
        })
    }

    /**
     * The separator is appended only after a non-null value, so absent values add no separator.
     */
    private fun StringBuilder.appendIfNotNull(value: String?, separator: String? = null): StringBuilder {
        if (value != null) {
            append(value)
            if (separator != null) {
                append(separator)
            }
        }
        return this
    }

    private fun formatExposureTime(exposureTime: Double): String {
        // Long exposures of 0.2 s or more, and values under one millionth of a second such as 0,
        // use decimal seconds, e.g. 0.5 gives "0.5s" and 2.0 gives "2s"; others become a rounded
        // fraction, e.g. 0.004 gives "1/250".
        return if (exposureTime >= 0.2 || exposureTime < 0.000001) {
            DecimalFormat("#.#s").format(exposureTime)
        } else {
            "1/" + (1 / exposureTime).roundToInt()
        }
    }

    override fun searchBy(id: Int) {
        // Search rows can be tapped before any details have arrived; nothing happens then.
        if (!::contentInfo.isInitialized) {
            return
        }
        var query: SearchQuery? = null
        when (id) {
            R.string.browse_search_location -> {
                val locationInfo = contentInfo.locationInfo
                // A location search runs only for a present location the presenter also knows;
                // getName is then assumed non-null.
                if (locationInfo.type == LOCATION_TYPE_PRESENT && informationPresenter.hasLocation(
                        locationInfo.id
                    )
                ) {
                    query = SearchQuery(id, locationInfo.getName()!!)
                    query.id = locationInfo.id
                }
            }

            R.string.browse_search_date -> {
                val dateInfo = contentInfo.dateTimeInfo
                // A date search needs real date info and content on that date in the presenter.
                if (dateInfo != DateTimeInfo.EMPTY && informationPresenter.hasContentOnDate(
                        dateInfo.id
                    )
                ) {
                    query = SearchQuery(id, dateInfo.getTimezone()!!)
                }
            }

            R.string.browse_search_camera -> {
                val description = contentInfo.captureInfo.name
                if (description != null) {
                    query = SearchQuery(id, description)
                }
            }

            else -> {
                // Only the three search string ids are handled; any other id throws.
                throw IllegalStateException("Unsupported item type $id")
            }
        }
        // When a condition above fails, query stays null and no search opens.
        if (query != null) {
            SearchActivity.launchWithQuery(requireContext(), query)
        }
    }

    companion object {
        /**
         * Request codes keep each editor's result apart in onActivityResult.
         */
        private const val REQUEST_EDIT_DATE = 100
        private const val REQUEST_EDIT_LOCATION = 200
        private const val REQUEST_EDIT_LOCATION_SCREEN = 201
        private const val REQUEST_EDIT_TAGS = 300
        private const val REQUEST_EDIT_PEOPLE = 444

        // Intent extra holding the edit screens' result
        private const val EXTRA_ARGS = "ARGS"

        // Location info types
        private const val LOCATION_TYPE_NONE = 1
        /**
         * Type codes compared against NamedItem.type in bindLocation and searchBy.
         */
        private const val LOCATION_TYPE_PROCESSING = 2
        private const val LOCATION_TYPE_PRESENT = 3
    }
}
