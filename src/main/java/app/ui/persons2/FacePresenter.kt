/*
 * Drives the suggested-persons screen: it loads unverified persons that have visible content,
 * hands them to the view, and lets the user pick persons to merge or delete on the server.
 * Selection state lives in three fields: selectionMode, selectedIds and persons. onItemClick and
 * toggleSelectionMode change this state, and mergeSelected and deleteSelected read it. A selection
 * is only possible after toggleSelectionMode has switched the mode on. A successful merge or
 * delete calls toggleSelectionMode again, which leaves the mode and clears the selection.
 */
package app.ui.persons2

import app.network.error.ResultCallback
import app.network.error.ApiError
import com.elmera.android.R
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.Person
import com.elmera.commons.model.person.PersonMergeRequest
import io.realm.Realm
import app.base.view.RealmPresenter
import app.util.MonumentApiClient
import app.preferences.PreferenceStore
import queries.QueryHelper

class FacePresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore
) : RealmPresenter<PersonsView>(), SuggestedPersonsView {

    /**
     * When true, item clicks toggle selection instead of opening a person; only
     * toggleSelectionMode flips it.
     */
    private var selectionMode = false
    /**
     * Ids of the checked persons; while non-empty it also stops loadSuggestedPersons from
     * replacing the shown list.
     */
    private val selectedIds: MutableList<Int> = ArrayList()
    /**
     * Last list applied to the view; onItemClick finds row positions in it and clearSelection
     * resets its flags.
     */
    private var persons: List<Person> = ArrayList()

    private fun clearSelection() {
        for (person in persons) {
            person.isSelected = false
        }
        selectedIds.clear()
    }

    // Collects the ids of all faces that belong to the given persons
    private fun getFaceIds(personIds: List<Int>): List<Int> {
        // Uses the presenter's own Realm from getRealm and leaves it open.
        val realm = getRealm()
        return QueryHelper.whereIn(realm.where(Face::class.java), "person_id", personIds.toTypedArray())
            .findAll()
            .map { it.id }
    }

    /**
     * selectedIds is only filled while the mode is on and is cleared when it turns off. So a
     * non-empty selection at merge or delete time means the success handlers' call here switches
     * the mode off.
     */
    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        getView()?.showSelectionMode(selectionMode)
        if (!selectionMode) {
            clearSelection()
        }
    }

    /**
     * An empty selection or no connection returns without a request, and only the offline case
     * notifies the view. The request carries the person ids plus every face id of those persons,
     * read from the local Realm.
     */
    override fun mergeSelected() {
        if (selectedIds.isEmpty()) {
            return
        }
        if (!networkHelper.isConnected()) {
            getView()?.showNoConnection()
            return
        }
        val request = PersonMergeRequest()
        request.setPersonIds(selectedIds)
        request.setFaceIds(getFaceIds(selectedIds))
        // The call runs on the io scheduler and its callbacks run on the main thread, so they can
        // touch the view.
        networkHelper.getAddressStore().getService().mergePersons(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<okhttp3.ResponseBody>() {
                override fun onSuccess(body: okhttp3.ResponseBody) {
                    toggleSelectionMode()
                    getView()?.showToast(R.string.merge_face_toast_message)
                }

                // The selection is kept as it was, so the user can retry.
                override fun onApiError(error: ApiError) {
                    getView()?.showResult(error)
                }
            })
    }

    /**
     * Only asks the view to confirm; the deletion itself happens in deleteSelected.
     */
    override fun confirmDeleteSelected() {
        if (selectedIds.isNotEmpty()) {
            getView()?.showDeleteConfirmation()
        }
    }

    /**
     * Same guards as mergeSelected, but the server receives only the person ids.
     */
    fun deleteSelected() {
        if (selectedIds.isEmpty()) {
            return
        }
        if (!networkHelper.isConnected()) {
            getView()?.showNoConnection()
            return
        }
        networkHelper.getAddressStore().getService().deletePersons(selectedIds)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<okhttp3.ResponseBody>() {
                override fun onSuccess(body: okhttp3.ResponseBody) {
                    toggleSelectionMode()
                    getView()?.showToast(R.string.delete_face_toast_message)
                }

                override fun onApiError(error: ApiError) {
                    getView()?.showResult(error)
                }
            })
    }

    fun loadSuggestedPersons() {
        // fromCallable runs on the io thread, so the block opens its own default Realm, and use
        // closes it when done.
        val source = io.reactivex.Flowable.fromCallable {
            Realm.getDefaultInstance().use { realm ->
                val usersToDisplay = sharedPrefsHelper.getUsersToDisplay()
                // Example: a person whose two faces count 3 and 0 visible items from displayed
                // users gets totalContent 3 and stays in the list. A person totalling 0 is
                // filtered out.
                realm.where(Person::class.java)
                    .equalTo("verified", 0)
                    .findAll()
                    .map { person ->
                        // Count the visible content of the displayed users over all faces of the person
                        var totalContent = 0
                        for (face in realm.where(Face::class.java).equalTo("person_id", person.id).findAll()) {
                            val query = face.content.where().equalTo("visible", true)
                            totalContent += QueryHelper.whereIn(query, "user_id", usersToDisplay).count().toInt()
                        }
                        person.totalContent = totalContent
                        Person(person)
                    }
                    .filter { it.totalContent > 0 }
                    .sortedWith(Person.ContentCountComparator())
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Results that arrive while a selection exists are dropped, so a reload cannot swap rows
        // under checked items.
        addDisposable(source.subscribe { items ->
            if (selectedIds.isEmpty()) {
                persons = items
                if (items.isEmpty()) {
                    getView()?.showEmptyState()
                } else {
                    getView()?.showPersons(items)
                }
            }
        })
    }

    /**
     * In selection mode the item's flag flips, its row is refreshed by its index in persons, and
     * selectedIds follows the flag. Outside selection mode the person is opened.
     */
    override fun onItemClick(item: Person) {
        if (selectionMode) {
            item.isSelected = !item.isSelected
            getView()?.updateItem(persons.indexOf(item))
            if (item.isSelected) {
                selectedIds.add(item.id)
            } else {
                selectedIds.remove(item.id)
            }
        } else {
            getView()?.showPerson(item)
        }
    }
}
