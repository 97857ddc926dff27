/*
 * Shows a person's contents in a daily photo grid. The person is looked up again on every start,
 * so a rename shows up and a deleted or merged person closes the screen. PersonsPresenter does the
 * loading and selection work and reports through PersonContentView. The grid takes the presenter
 * as its handler, and the injected ContentObservables drive the loading, empty and selection-mode
 * state in the layout. The toolbar's item opens PersonOptionsDialog, which calls back
 * openEditName, openConfirmFaces and deletePerson.
 */
package com.elmera.app.ui.main.browse.persons.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.base.items.ContentItem
import app.base.items.ContentObservables
import app.base.items.ContentsState
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ActivityPersonContentBinding
import app.editor.GalleryViewModel
import app.ui.person.PersonsPresenter
import com.elmera.android.R
import com.elmera.app.ui.gallery.GalleryActivity
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity
import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Person
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The contents a person was found in; its options rename the person, confirm their faces or
 * delete them.
 */
class PersonContentActivity : BaseSyncActivity<ActivityPersonContentBinding>(), PersonContentView {

    @Inject
    lateinit var presenter: PersonsPresenter

    @Inject
    lateinit var viewModel: ContentObservables

    @Inject
    lateinit var galleryViewModel: GalleryViewModel

    /**
     * Stays -1 until onCreate reads the extra, and stays -1 if the intent has none.
     */
    private var personId = -1

    override fun getLayoutResId(): Int = R.layout.activity_person_content

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        personId = intent.getIntExtra(ARG_PERSON_ID, -1)
        binding.setPhotoState(viewModel)
        binding.setPersonState(presenter)
        binding.photoGrid.setHandler(presenter)
    }

    override fun onStart() {
        super.onStart()
        // Looked up in onStart rather than onCreate, so coming back from the rename or confirm
        // screens shows the current name and contents.
        val person = presenter.findPerson(personId)
        if (person == null) {
            // deleted or merged into another person
            finish()
            return
        }
        binding.setPerson(person)
        // The title follows the stored name each time the screen comes back.
        title = person.name
        presenter.loadPersonContent(person)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.options, 0, R.string.generic_more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.options) {
            PersonOptionsDialog.newInstance().show(supportFragmentManager, PersonOptionsDialog.TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Person options: the name. */
    fun openEditName() {
        EditPersonNameActivity.start(this, personId)
    }

    /** Person options: the faces the device is not sure of. */
    fun openConfirmFaces() {
        ConfirmFacesActivity.start(this, personId)
    }

    /** Person options: delete the person. */
    fun deletePerson() {
        // If the person can no longer be found, nothing is asked of the presenter.
        presenter.findPerson(personId)?.let { presenter.deleteFace(it) }
    }

    /**
     * The selection lives in the grid; callers read it through here.
     */
    override fun getSelectedIds(): MutableSet<Int> = binding.photoGrid.selectedContentIds

    override fun showContents(contents: ContentsState) {
        // Loading ends as soon as any state arrives, and emptiness is judged by the markers alone.
        viewModel.isLoading.set(false)
        viewModel.isEmpty.set(contents.markers.isEmpty())
        binding.photoGrid.setDailyAdapterData(contents)
    }

    override fun applyDailyChange(change: DailyDataHolder.DailyUpdateChange) {
        binding.photoGrid.updateDailyItem(change)
    }

    override fun openItem(items: List<ContentItem>, index: Int) {
        // The gallery reads the items and the start index from the shared view model, so both are
        // set before it starts.
        galleryViewModel.selectedItems = items
        galleryViewModel.selectedIndex = index
        GalleryActivity.start(this)
    }

    /** The header's button, shown while the device is not sure of some of the person's faces. */
    override fun showPerson(person: Person) {
        openConfirmFaces()
    }

    override fun onFaceDeleted() {
        finish()
    }

    override fun exitSelectionMode() {
        binding.photoGrid.setSelectionMode(false)
    }

    override fun clearSelection() {
        binding.photoGrid.clearSelection()
    }

    override fun handleSelection(selectedIds: Array<Int>) {
        // The ids passed in are not used; the grid redraws from its own selection, as in the two
        // other selection callbacks below.
        binding.photoGrid.refreshSelection()
    }

    override fun showSelectedContent(selectedIds: List<Int>) {
        binding.photoGrid.refreshSelection()
    }

    override fun showSelectedCount(count: Int) {
        // Selection mode follows the count: any selected item turns it on, and zero turns it off.
        viewModel.isSelectionMode.set(count > 0)
    }

    override fun showSelectedContentOptions(selectedIds: List<Int>) {
        binding.photoGrid.refreshSelection()
    }

    companion object {
        private const val ARG_PERSON_ID = "arg_person_id"

        @JvmStatic
        fun start(context: Context, personId: Int) {
            context.startActivity(Intent(context, PersonContentActivity::class.java)
                .putExtra(ARG_PERSON_ID, personId))
        }

        /**
         * Same as start, for callers that hold a Person rather than its id.
         */
        @JvmStatic
        fun launch(context: Context, person: Person) {
            start(context, person.id)
        }
    }
}
