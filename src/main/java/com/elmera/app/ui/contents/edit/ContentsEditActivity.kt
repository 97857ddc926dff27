/*
 * Lets the user edit the caption, date, location and tags of the contents whose ids are held in
 * the injected SelectionViewModel. onCreate closes the screen when no ids are selected; otherwise
 * it asks the presenter to load the contents, and the presenter fills each row through the
 * ContentsEditView callbacks. Each row's edit button opens a picker activity under its own request
 * code. onActivityResult matches that code, sends the chosen value through MonumentApiClient and
 * redraws the row on success. Each request takes three lambdas: one turns the row's loader on, one
 * turns it off and updates the row, and one turns it off and shows the error.
 */
package com.elmera.app.ui.contents.edit

import app.gallery.list.ContentPreviewAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity
import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity
import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.UpdateContentCaptionRequest
import com.elmera.commons.model.content.UpdateContentRequest
import app.config.UserStatus
import app.binding.ContentsEditDelegate
import app.binding.ContentsEditView
import app.binding.SelectionViewModel
import app.databinding.ContentsEditBinding
import app.input.Args
import app.util.MonumentApiClient
import app.util.NumberFormatter
import app.contents.model.DateTimeInfo
import app.contents.model.NamedItem
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.location3.LocationArgs
import photo.content.updateContent
import photo.content.updateContentCaption
import photo.content.updateTags
import app.location.LocationInfo
import tags.TagsArgs

/**
 * The presenter calls back into showContents, showCaption, showDate, showLocation, showTags and
 * setSelectedTags; these set up the rows and attach their edit handlers.
 */
class ContentsEditActivity : BaseSyncActivity<ContentsEditBinding>(),
        ContentsEditView {

    @Inject
    lateinit var presenter: ContentsEditDelegate
    @Inject
    lateinit var viewModel: SelectionViewModel
    @Inject
    lateinit var apiClient: MonumentApiClient
    @Inject
    lateinit var userStatus: UserStatus

    /**
     * The last location and date shown are kept here so their pickers open with the current value.
     */
    private var locationInfo: NamedItem? = null
    private var dateTimeInfo: DateTimeInfo? = null
    /**
     * This holds the tags currently shown; openTagPicker hands this list to the tag picker.
     */
    private val tags = ArrayList<String>()

    companion object {

        // The intent carries no extras, because the selection is read from the injected viewModel
        // instead.
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ContentsEditActivity::class.java))
        }
    }

    // Toggles caption editing; when editing ends, the trimmed caption is saved
    private fun onCaptionButtonClick(view: View) {
        // The first click turns editing on; the next click turns it off and saves the caption.
        val wasEditingEnabled = binding.contentCaptionItem.isEditingEnabled()
        binding.contentCaptionItem.setEditingEnabled(!wasEditingEnabled)
        if (wasEditingEnabled) {
            binding.contentCaptionItem.setLabelEnabled(false)
            // For example, "  hi " becomes "hi" and "   " becomes null, so a blank caption is
            // written back and sent as null.
            val caption = binding.contentCaptionItem.text?.trim()?.takeIf(String::isNotEmpty)
            binding.contentCaptionItem.text = caption
            updateCaption(caption)
        }
    }

    private fun openDatePicker() {
        val args = Args(dateTimeInfo)
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(ContentsEditDateActivity.createIntent(this, args),
                100)
    }

    private fun openLocationPicker() {
        // Restricted users get the monument screen instead, with the selected ids joined by
        // commas; ids 4 and 9 give "contentIds=4,9". Its result returns under code 201.
        if (userStatus.isRestricted) {
            startActivityForResult(
                    MonumentScreenActivity.createIntent(
                            this,
                            "content/edit/location?contentIds=${viewModel.selectedIds!!.joinToString(",")}",
                            true),
                    201)
        } else {
            startActivityForResult(ContentsEditLocationActivity.createIntent(this, LocationArgs(locationInfo)),
                    200)
        }
    }

    private fun openTagPicker() {
        val args = TagsArgs(tags)
        startActivityForResult(ContentsEditTagActivity.createIntent(this, args), 300)
    }

    private fun setDateInfo(title: String?, subtitle: String) {
        // A missing title shows the subtitle as the empty-state text.
        if (title.isNullOrEmpty()) {
            binding.contentDateItem.setEmptyState(subtitle)
        } else {
            binding.contentDateItem.setTitleAndSubtitle(title, subtitle)
        }
    }

    private fun setLocationInfo(title: String?, subtitle: String?) {
        // TextUtils.isEmpty counts null as empty, so a null title falls through to the empty
        // state.
        if (!TextUtils.isEmpty(title)) {
            binding.contentLocationItem.setTitleAndSubtitle(title, subtitle)
        } else {
            binding.contentLocationItem.setEmptyState(subtitle)
        }
    }

    private fun updateCaption(caption: String?) {
        // The request covers every selected id, so one caption is written to all of them.
        val request = UpdateContentCaptionRequest(viewModel.selectedIds?.toList(), caption)
        updateContentCaption(apiClient, request, {
            binding.contentCaptionItem.setLoaderEnabled(true)
        }, {
            binding.contentCaptionItem.setLoaderEnabled(false)
        }, {
            binding.contentCaptionItem.setLoaderEnabled(false)
            showResult(it)
        })
    }

    override fun showTags(isSingle: Boolean) {
        // A single content gets the "no tags" text; a multiple selection gets the "various tags"
        // text.
        binding.contentTagsItem.setEmptyState(if (isSingle) R.string.full_screen_photo_info_no_tags else R.string.photo_info_multiple_edit_various_tags)
        binding.contentTagsItem.setOnEditButtonClick { onTagEditClick(it) }
    }

    override fun showLocation(locationInfo: NamedItem, isSingle: Boolean) {
        this.locationInfo = locationInfo
        val subtitle = locationInfo.subtitle
        val title = locationInfo.title
        // The no-location text is used only when both title and subtitle are empty.
        if (title.isNullOrEmpty() && subtitle.isNullOrEmpty()) {
            setLocationInfo(null, getString(R.string.full_screen_photo_info_no_location))
        } else {
            setLocationInfo(title, subtitle)
        }
        // This runs after the title is set, so a multiple selection always ends on the "various
        // locations" empty state.
        if (!isSingle) {
            binding.contentLocationItem.setEmptyState(R.string.photo_info_multiple_edit_various_locations)
        }
        binding.contentLocationItem.setOnEditButtonClick { onLocationButtonClick(it) }
    }

    override fun showCaption(caption: String?, isSingle: Boolean) {
        // The label is enabled only for a multiple selection. For a multiple selection the caption
        // text is left unchanged.
        binding.contentCaptionItem.setLabelEnabled(!isSingle)
        binding.contentCaptionItem.setEditingAllowed(true)
        if (isSingle) {
            binding.contentCaptionItem.text = caption
        }
    }

    override fun finish() {
        super.finish()
        // This plays the same slide animation on exit as onCreate plays on entry.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    100 -> {
                        val args = Args.fromIntent(data)
                        val title = args.title
                        val subtitle = args.subtitle
                        // The date is sent only when the picker returned a title, a subtitle and a
                        // durationSeconds other than -1. durationSeconds is then sent as takenAt.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && args.durationSeconds != -1) {
                            val request = UpdateContentRequest()
                            request.setContentIds(viewModel.selectedIds?.toList())
                            request.setTakenAt(args.durationSeconds)
                            updateContent(apiClient, request, {
                                binding.contentDateItem.setLoading(true)
                            }, {
                                binding.contentDateItem.setLoading(false)
                                // The non-empty check above guarantees that subtitle is present
                                // here.
                                setDateInfo(title, subtitle!!)
                            }, { error ->
                                binding.contentDateItem.setLoading(false)
                                showResult(error)
                            })
                        }
                    }

                    200 -> {
                        // The row shows the picked title and subtitle only after the server
                        // accepts the new location id.
                        val args = LocationArgs.fromIntent(data)
                        val request = UpdateContentRequest()
                        request.setContentIds(viewModel.selectedIds?.toList())
                        request.setLocationId(args.id)
                        updateContent(apiClient, request, {
                            binding.contentLocationItem.setLoading(true)
                        }, {
                            binding.contentLocationItem.setLoading(false)
                            setLocationInfo(args.title, args.subtitle)
                        }, {
                            binding.contentLocationItem.setLoading(false)
                            showResult(it)
                        })
                    }

                    // Location picked through the monument screen
                    201 -> {
                        // No update request is sent for this code; only the displayed location
                        // changes. A missing "ARGS" extra leaves the row unchanged.
                        val locationInfo = data.getParcelableExtra<LocationInfo>("ARGS")
                        locationInfo?.let {
                            setLocationInfo(locationInfo.title,
                                    locationInfo.subtitle)
                        }
                    }

                    300 -> {
                        // The !! operators throw if the selection or the tag extras are absent.
                        val ids = viewModel.selectedIds!!
                        val tagArgs = TagsArgs.fromIntent(data)
                        val tags = tagArgs!!.tags
                        val oldTags = tagArgs.originalTags!!
                        // Both the new tags and the original tags are passed to updateTags.
                        updateTags(apiClient, ids, tags, oldTags, {
                            binding.contentTagsItem.setLoading(true)
                        }, {
                            binding.contentTagsItem.setLoading(false)
                            // The callback's collection becomes the shown tags. HashSet drops
                            // duplicates and does not keep their order.
                            setSelectedTags(HashSet(it))
                        }, {
                            binding.contentTagsItem.setLoading(false)
                            showResult(it)
                        })
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection must run before super.onCreate, because the base class obtains its presenter
        // through getPresenter, which reads the injected field.
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
        val ids = viewModel.selectedIds
        // With nothing selected the activity closes before the binding and handlers are set up.
        if (ids == null || ids.isEmpty()) {
            finish()
            return
        }
        binding.setActivity(this)
        (supportActionBar)?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // Loaded data comes back asynchronously through the show* callbacks.
        presenter.loadContents(ids)
        // The caption row and its divider are shown only when userStatus.isEnabled is true.
        val isCaptionEnabled = userStatus.isEnabled
        binding.contentCaptionItem.visibility = if (isCaptionEnabled) View.VISIBLE else View.GONE
        binding.contentCaptionItemDivider.visibility = if (isCaptionEnabled) View.VISIBLE else View.GONE
        binding.contentCaptionItem.setOnEditButtonClick { onCaptionButtonClick(it) }
    }

    override fun setSelectedTags(newTags: Set<String>) {
        // Clearing before adding replaces the tags rather than merging them, so the next tag
        // picker sees only this set.
        this.tags.clear()
        this.tags.addAll(newTags)
        // A non-empty set shows the tag list; an empty set hides the list and shows the "no tags"
        // text.
        if (this.tags.isNotEmpty()) {
            binding.contentTagsItem.hideTitles()
            binding.contentTagsItem.setTags(this.tags)
        } else {
            binding.contentTagsItem.hideList()
            binding.contentTagsItem.setEmptyState(R.string.full_screen_photo_info_no_tags)
        }
        binding.contentTagsItem.setOnEditButtonClick { onTagsButtonClick(it) }
    }

    override fun showContents(contents: List<Content>) {
        setSubtitle(getString(
                R.string.selected_content, NumberFormatter.formatNumber(this, contents.size.toLong())))
        binding.contentList.adapter = ContentPreviewAdapter(contents, 8)
    }

    override fun showDate(dateTimeInfo: DateTimeInfo, isSingle: Boolean) {
        this.dateTimeInfo = dateTimeInfo
        val date = dateTimeInfo.date
        val time = dateTimeInfo.time
        // The date is shown only if both date and time are present; otherwise the unknown-date
        // text is used.
        if (date.isNullOrEmpty() || time.isNullOrEmpty()) {
            setDateInfo(null, getString(R.string.photo_info_unknown_date))
        } else {
            setDateInfo(date, time)
        }
        if (!isSingle) {
            // As with location, a multiple selection ends on the "various dates" text.
            binding.contentDateItem.setEmptyState(R.string.photo_info_multiple_edit_various_dates)
        }
        binding.contentDateItem.setOnEditButtonClick { onDateButtonClick(it) }
    }

    private fun onTagsButtonClick(view: View) {
        openTagPicker()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_contents_edit
    }

    private fun onDateButtonClick(view: View) {
        openDatePicker()
    }

    private fun onLocationButtonClick(view: View) {
        openLocationPicker()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun hasUpNavigation(): Boolean {
        // Returning true enables up navigation, which is drawn with the close icon set in
        // onCreate.
        return true
    }

    private fun onTagEditClick(view: View) {
        openTagPicker()
    }
}
