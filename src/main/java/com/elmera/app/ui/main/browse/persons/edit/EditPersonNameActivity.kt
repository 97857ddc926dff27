/*
 * Lets the user retype a person's name, offers a list of existing names below, and saves the name
 * through PersonPresenter; a clash comes back as showNameConflict. Two presenters work side by
 * side. PersonPresenter is the screen's own presenter for loading, saving and merging, while
 * PersonsPresenterImpl is attached and detached by hand here to load the name list. The list and
 * the input meet through HeaderViewModel.searchQuery, whose callback copies its value into the
 * input field, so onDestroy must remove that callback and detach the names presenter.
 */
package com.elmera.app.ui.main.browse.persons.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.PersonListBinding
import app.person.PersonPresenter
import app.person.PersonView
import app.persons.HeaderViewModel
import app.persons.NameListAdapter
import app.persons.PersonsPresenterImpl
import app.persons.PersonsView
import com.elmera.android.R
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Person
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Renames a person; the names people already have are offered. A name another named person has
 * merges the two, on the user's word.
 */
class EditPersonNameActivity : BaseSyncActivity<PersonListBinding>(), PersonView, PersonsView {

    @Inject
    lateinit var presenter: PersonPresenter

    @Inject
    lateinit var namesPresenter: PersonsPresenterImpl

    @Inject
    lateinit var headerViewModel: HeaderViewModel

    private lateinit var person: Person

    /**
     * NameListAdapter is given the same view model; any change to searchQuery replaces whatever
     * the user has typed.
     */
    private val nameListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.nameInput.setText(headerViewModel.searchQuery.get())
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_edit_person_name

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The field is seeded with the stored name, so saving it unchanged keeps that name.
        person = presenter.loadPerson(intent.getIntExtra(ARG_PERSON_ID, -1))
        binding.setPerson(person)
        binding.nameInput.setText(person.name)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Registered after the field is seeded, so only later changes to the query overwrite it.
        headerViewModel.searchQuery.addOnPropertyChangedCallback(nameListener)
        namesPresenter.attachView(this)
        // retry calls the same load with 0.
        namesPresenter.loadNames(0)
    }

    override fun onDestroy() {
        // Removing the callback keeps a later change to the view model from reaching this
        // destroyed activity's binding.
        headerViewModel.searchQuery.removeOnPropertyChangedCallback(nameListener)
        namesPresenter.detachView()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.options, 0, R.string.generic_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.options) {
            // The text is trimmed before the check, so a name of only spaces counts as empty and
            // shows the error instead of saving; " Bo " is saved as "Bo".
            val name = binding.nameInput.text.toString().trim()
            if (name.isEmpty()) {
                binding.nameInput.error = getString(R.string.generic_empty_name_error_title)
            } else {
                // The name is set on the person before the update, and mergePerson gets this same
                // object if a conflict follows.
                person.setName(name)
                presenter.updatePerson(person)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPersonSaved() {
        finish()
    }

    /** Another named person has the name: the two become one, on the user's word. */
    override fun showNameConflict() {
        MonumentAlertDialog.Builder(this, "merge_person")
            .setTitle(R.string.browse_merge_person_question)
            .setPositiveText(R.string.browse_merge)
            .setMessage(R.string.generic_cancel)
            .setPositiveListener { presenter.mergePerson(person) }
            .build()
            .showIn(this)
    }

    override fun showNames(names: List<String>) {
        // Each result gets a new adapter, which shares headerViewModel so that a pick reaches
        // nameListener.
        binding.recyclerView.adapter = NameListAdapter(names, headerViewModel)
    }

    override fun retry() {
        namesPresenter.loadNames(0)
    }

    companion object {
        private const val ARG_PERSON_ID = "arg_person_id"

        @JvmStatic
        fun start(context: Context, personId: Int) {
            context.startActivity(Intent(context, EditPersonNameActivity::class.java).putExtra(ARG_PERSON_ID, personId))
        }
    }
}
