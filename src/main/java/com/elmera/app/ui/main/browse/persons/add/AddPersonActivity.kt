/*
 * Loads a person by the id passed in the intent, shows that person's faces in a three-column grid,
 * and lets the user tick faces and type a name, which is written into the Person on every edit.
 * The injected PersonEditPresenter does the loading and saving and answers through the FacesView
 * callbacks. showFaces refills the faces list the adapter reads, and updateFaceSelection redraws
 * one face. showSaving, showPersonCreated and showSaved drive the progress bar. Every callback
 * reads the lateinit fields set in onCreate, so the person must load there before any of them can
 * work.
 */
package com.elmera.app.ui.main.browse.persons.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ActivityAddPersonBinding
import app.person.edit.FaceAdapter
import app.person.edit.FacesView
import app.person.edit.PersonEditPresenter
import app.person.edit.PersonNameAdapter
import com.elmera.android.R
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.Person
import dagger.android.AndroidInjection
import encoding.Encoder
import face2.SimpleTextWatcher
import javax.inject.Inject

/**
 * Names a person the device found: the user keeps the faces that are really them and gives the
 * name; a name another person has already merges the two.
 */
class AddPersonActivity : BaseSyncActivity<ActivityAddPersonBinding>(), FacesView {

    @Inject
    lateinit var presenter: PersonEditPresenter

    @Inject
    lateinit var encoder: Encoder

    /**
     * Set in onCreate only when the id resolves; if it does not, the activity finishes before this
     * is ever read.
     */
    private lateinit var person: Person

    /**
     * The adapter holds this same list, so showFaces changes it in place and then notifies,
     * instead of building a new adapter.
     */
    private val faces = ArrayList<Face>()

    private lateinit var adapter: FaceAdapter

    override fun getLayoutResId(): Int = R.layout.activity_add_person

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the usual dagger-android order, so the injected
        // fields are set before the base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra becomes -1; a null result, for that or any unknown id, closes the screen
        // at once.
        val stored = presenter.loadPersonById(intent.getIntExtra(ARG_PERSON_ID, -1))
        if (stored == null) {
            finish()
            return
        }
        person = stored
        binding.setPerson(person)
        binding.setPresenter(presenter)
        adapter = FaceAdapter(faces, presenter, encoder)
        binding.suggestionList.layoutManager = GridLayoutManager(this, 3)
        binding.suggestionList.adapter = adapter
        binding.searchField.setAdapter(PersonNameAdapter(this, presenter))
        binding.searchField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every edit trims and stores the name, so the Person always holds the field's
                // current text, e.g. "  Ann " is stored as "Ann"; an emptied field gives an empty
                // name.
                person.setName(s.toString().trim())
            }
        })
        presenter.loadFacesForPerson(person)
    }

    override fun showFaces(items: List<Face>) {
        faces.clear()
        faces.addAll(items)
        adapter.notifyDataSetChanged()
        // Save is enabled only while at least one shown face is selected; an empty list shows the
        // empty text and leaves save disabled.
        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.saveButton.isEnabled = items.any { it.isSelected }
    }

    override fun showSaving() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun updateFaceSelection(face: Face, facesSelected: Int) {
        adapter.updateFace(face)
        // facesSelected is the presenter's running count; zero disables save again.
        binding.saveButton.isEnabled = facesSelected > 0
    }

    override fun showFaceDetail(item: Face) {
        FaceContentPreviewActivity.start(this, item.id)
    }

    override fun showPersonCreated() {
        binding.progress.visibility = View.GONE
    }

    /** The name is another person's: the two are merged on the user's word. */
    override fun showPersonAlreadyExists() {
        MonumentAlertDialog.Builder(this, "merge_person")
            .setTitle(R.string.browse_merge_person_question)
            .setPositiveText(R.string.browse_merge)
            .setMessage(R.string.generic_cancel)
            .setPositiveListener { presenter.mergePerson(person) }
            .build()
            .showIn(this)
    }

    /** Saved. */
    override fun showSaved() {
        binding.progress.visibility = View.GONE
        finish()
    }

    companion object {
        private const val ARG_PERSON_ID = "arg_person_id"

        @JvmStatic
        fun start(context: Context, personId: Int) {
            context.startActivity(Intent(context, AddPersonActivity::class.java).putExtra(ARG_PERSON_ID, personId))
        }
    }
}
