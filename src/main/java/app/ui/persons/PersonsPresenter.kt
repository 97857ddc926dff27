/*
 * Drives a persons list screen from data pushed by a PersonsInteractor and from Realm lookups.
 * Attaching the view starts the interactor and, unless a special instruction with id 2 already
 * exists, watches Realm for one so that its arrival triggers a refresh; detaching stops the
 * interactor. Each persons update chooses between the empty state, the list and the suggested
 * persons entry, depending on whether any Person has verified equal to 0.
 */
package app.ui.persons

import app.base.view.RealmPresenter
import app.config.UserStatus
import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.SpecialInstruction
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults
import persons.PersonsInteractor

class PersonsPresenter(
  private val processor: PersonsInteractor,
  private val configurationManager: UserStatus
): RealmPresenter<PersonsListView>(), PersonsView {

  //region Verified persons

  private fun hasVerifiedPersons(): Boolean {
    // True when at least one Person has verified set to 0; findAll loads the matching results only
    // to test emptiness.
    return !realm.where(Person::class.java).equalTo("verified", 0).findAll().isEmpty()
  }

  //endregion

  //region Lifecycle

  override fun attachView(view: PersonsListView) {
    super.attachView(view)
    if (!hasSuggestedInstruction()) {
      observeInstructions()
    }
    processor.start(this)
  }

  override fun detachView() {
    super.detachView()
    processor.stop()
  }

  //endregion

  //region Special Instructions

  private var instructionResults: RealmResults<SpecialInstruction>? = null

  private fun observeInstructions() {
    // The listener lasts only as long as these results are reachable; the presenter keeps a
    // reference to them.
    instructionResults = realm.where(SpecialInstruction::class.java).equalTo("id", 2)
      .findAll()
    instructionResults?.addChangeListener(this::onInstructionsChanged)
  }

  private fun onInstructionsChanged(
    instructions: RealmResults<SpecialInstruction>,
    changeSet: OrderedCollectionChangeSet?
  ) {
    // A non-empty result means the instruction with id 2 has been stored; a change leaving it
    // empty is ignored.
    if (instructions.isNotEmpty()) {
      // Reload the data.
      processor.refresh()
    }
  }

  //endregion

  //region ActionHandler<Person>

  override fun showProgress() {
    view?.launchActivity(SuggestedPersonsActivity::class.java)
  }

  override fun hideProgress() {
    view?.launchActivity(SuggestedPersonsActivity::class.java)
  }

  override fun onItemLongClick(item: Person?): Boolean {
    return super.onItemLongClick(item)
  }

  override fun onItemClick(item: Person) {
    view?.showPersonDetails(item)
  }

  override fun onReload() {
    processor.refresh()
  }

  //endregion

  //region PersonsView

  override fun onPersonsChanged(persons: List<Person>) {

    // With no persons, the empty state is shown only when some Person has verified 0, and is
    // hidden otherwise.
    if (persons.isEmpty()) {

      if (hasVerifiedPersons()) {
        view?.showEmptyState()
      } else {
        view?.hideEmptyState()
      }

    } else {
      view?.showPersons(persons)
      // Persons are drawn first, then the suggested persons entry follows the same verified check.
      if (hasVerifiedPersons()) {
        view?.showSuggestedPersons()
      } else {
        view?.hideSuggestedPersons()
      }
    }
  }

  override fun onPersonChanged(position: Int, item: Person) {
    view?.updatePerson(position)
  }

  //endregion

  // region Instructions and configuration

  fun hasNoConfiguration(): Boolean {
    return !configurationManager.isRemoved
  }

  fun hasSuggestedInstruction(): Boolean {
    // Looks up the instruction with id 2, the same one observeInstructions watches; attachView
    // uses this to skip registering the listener when it is already present.
    return realm.where(SpecialInstruction::class.java).equalTo("id", 2).findFirst() != null
  }

  fun hasHelpInstruction(): Boolean {
    return realm.where(SpecialInstruction::class.java).equalTo("id", 1).findFirst() != null
  }

  // endregion

  companion object
}
