/*
 * Loads time machine items for the view, either straight from Realm or after recomputing them.
 * loadItems watches work tagged "TimeMachineWorker". While the first such work is RUNNING it does
 * nothing. Otherwise, or when there is no work info at all, it reads Realm if an item for today
 * exists. If none exists, it runs TimeMachine.evaluateForUsers on the given scheduler and reloads
 * from Realm on the main thread once that completes. The loading flag is set at the start and
 * cleared after each load or on error.
 */
package app.timemachine

import app.base.view.RealmPresenter
import logging.Logger
import app.preferences.PreferenceStore
import actions.ActionHandler
import app.util.TimeMachine
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.TimeMachineItem
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.realm.Sort

class TimeMachinePresenter(private val workManager: WorkManager,
                           private val sharedPrefsHelper: PreferenceStore,
                           private val scheduler: Scheduler)
    : RealmPresenter<TimeMachineView>(), ActionHandler<TimeMachineItem> {

    private var loadCallback: DisposableCompletableObserver? = null

    private fun loadItemsFromRealm() {
        val query = realm.where(TimeMachineItem::class.java)
        // The snapshot keeps this list fixed even if a later evaluation writes new items, and the
        // sort puts the newest year first.
        val items = query.sort("year", Sort.DESCENDING).findAll().createSnapshot()
        Logger.log("Show " + items.size + " items")
        // An empty result leaves the view's current items untouched, but loading is still cleared.
        if (!items.isEmpty()) {
            view?.showTimeMachineItems(items)
        }
        view?.setLoading(false)
    }

    private fun invalidateTimeMachineData() {
        Logger.log("Invalidate time machine data")

        val callback = object : DisposableCompletableObserver() {
            override fun onComplete() {
                loadItemsFromRealm()
            }

            override fun onError(e: Throwable) {
                view?.setLoading(false)
            }
        }
        loadCallback = callback
        // Registering the callback lets it be disposed together with the presenter's other
        // subscriptions.
        addDisposable(callback)

        Completable.fromAction {
            TimeMachine.evaluateForUsers(sharedPrefsHelper.usersToDisplay);
        }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getPeopleOf(item: TimeMachineItem): List<Person> {
        // A year nobody was recognised in has no people (Realm refuses an empty id set).
        if (item.timeMachinePeople.isEmpty()) return emptyList()
        val query = realm.where(Person::class.java)
        val filter = item.createPersonFilter()
        filter.applyTo(query);
        return query.findAll()
    }

    fun loadItems() {
        Logger.log("loadItems")
        view?.setLoading(true)

        val data = workManager.getWorkInfosByTagLiveData("TimeMachineWorker")
        // loadItems needs an attached view, because the cast fails on null. The observation is
        // tied to that view's lifecycle, so this block can run again whenever the work infos
        // change.
        val owner = (view as TimeMachineView).lifecycleOwner()

        data.observe(owner) { workInfos ->
            if (workInfos == null || workInfos.isEmpty()) {
                Logger.log("loadItems, cannot get work status")

                if (TimeMachine.hasItemForToday(realm)) {
                    loadItemsFromRealm()
                } else {
                    invalidateTimeMachineData()
                }
                return@observe
            }

            // Only the first work info for the tag decides what happens.
            val workInfo = workInfos[0]
            val state = workInfo.state
            Logger.log("TimeMachineWorker state is " + state)
            when (state) {
                WorkInfo.State.RUNNING -> {
                }
                else -> {
                    if (TimeMachine.hasItemForToday(realm)) {
                        loadItemsFromRealm()
                    } else {
                        invalidateTimeMachineData()
                    }
                }
            }

        }
    }

    override fun onItemClick(item: TimeMachineItem) {
        view?.showItemDetails(item)
    }
}
