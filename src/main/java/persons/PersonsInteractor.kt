/*
 * Keeps a sorted list of detached copies of verified persons up to date on a dedicated
 * HandlerThread and reports it to a listener. start() creates the thread when needed and posts
 * StartTask, which opens Realm, watches verified persons asynchronously and queues RefreshTask.
 * Change events either reload the whole list or patch one person through updatePerson. The realm,
 * results and persons list are only used from tasks on that thread. start, stop and StopTask
 * change listener, handler and thread under the instance lock. stop() drops queued work and posts
 * StopTask, which releases Realm on the same thread.
 */
package persons

import android.os.Handler
import android.os.HandlerThread
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.Person
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmResults
import logging.Logger
import app.preferences.PreferenceStore
import queries.QueryHelper
import app.sort.SortOrder
import executors.BackgroundExecutor

class PersonsInteractor(private val sharedPrefsHelper: PreferenceStore) {

    /**
     * Receives either one replaced person with its position before re-sorting, or the whole sorted
     * list.
     */
    interface Listener {
        fun onPersonChanged(position: Int, person: Person)
        fun onPersonsChanged(persons: List<Person>)
    }

    companion object {

    }

    private var realm: Realm? = null
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var listener: Listener? = null
    private var personResults: RealmResults<Person>? = null
    /**
     * Detached copies handed to the listener, limited to persons with visible content and kept in
     * the preferred order.
     */
    private var persons: MutableList<Person>? = null

    /**
     * Reads the sort type from preferences on every call, so a changed setting applies at the next
     * refresh or update; a stored name that matches no SortOrder makes valueOf throw.
     */
    private fun sortComparator(): Comparator<Person> {
        val sortOrder = SortOrder.valueOf(sharedPrefsHelper.facesListSortType)
        return when (sortOrder) {
            SortOrder.NAME -> Person.ContentNameComparator()
            SortOrder.COUNT -> Person.ContentCountComparator()
            else -> throw IllegalStateException("Wrong sort type")
        }
    }

    /**
     * Counts the person's visible content whose user_id is among the users currently chosen for
     * display.
     */
    private fun countContent(person: Person): Int {
        val query = person.content
                .where()
                .equalTo("visible", true)
        return QueryHelper.whereIn(query, "user_id", sharedPrefsHelper.usersToDisplay).count().toInt()
    }

    /**
     * Acts only when a listed person with the same id differs in name, content id, total or
     * download state; otherwise the list is left untouched.
     */
    private fun updatePerson(person: Person) {
        persons?.let {
            for (i in it.indices) {
                val p = it[i]
                if (p.id == person.id && (p.name != person.name || p.contentId != person.contentId || p.totalContent != person.totalContent || p.isDownloaded != person.isDownloaded)) {
                    val personCopy = Person(person)
                    personCopy.totalContent = countContent(person)
                    // The position sent here is the index before re-sorting, e.g. a person at
                    // index 3 may move to 0 once the new count is applied.
                    notifyPersonChanged(i, personCopy)

                    it[i] = personCopy
                    persons = it.sortedWith(sortComparator()).toMutableList()
                    notifyPersonsChanged(persons!!)
                    return
                }
            }
        }
    }

    @Synchronized
    fun start(listener: Listener) {
        this.listener = listener

        // A repeated start() reuses a live thread and only queues another StartTask.
        if (thread == null || !(thread!!.isAlive)) {
            thread = HandlerThread("PersonsProcessor")
            thread!!.start()
            handler = Handler(thread!!.looper)
        }

        handler!!.post(StartTask())
    }

    @Synchronized
    fun stop() {
        this.listener = null

        if (handler != null) {
            // Queued refreshes are dropped so they cannot run ahead of StopTask.
            handler!!.removeCallbacksAndMessages(null)
            handler!!.post(StopTask())
        }
    }

    private fun notifyPersonChanged(position: Int, person: Person) {
        // Callbacks run on the main thread, so they must not touch Realm objects from this thread.
        BackgroundExecutor.getInstance().post {
            listener?.onPersonChanged(position, person)
        }
    }

    private fun notifyPersonsChanged(persons: List<Person>) {
        BackgroundExecutor.getInstance().post {
            listener?.onPersonsChanged(persons)
        }
    }

    fun refresh() {
        // Does nothing before the first start(), since handler is still null then.
        handler?.post(RefreshTask())
    }

    private inner class RefreshTask : Runnable {

        override fun run() {
            if (personResults == null) {
                return
            }

            val tmpPersons = ArrayList<Person>()
            for (person in personResults!!) {
                person.totalContent = countContent(person)
                // Flags persons with at least one undeleted face whose status is 0.
                person.isHasUnverifiedFaces = realm!!.where(Face::class.java).equalTo("is_deleted", false).equalTo("person_id", person.id).equalTo("status", 0).count() > 0
                tmpPersons.add(Person(person))
            }

            // Persons with no visible content for the displayed users are left out, so a person
            // can drop from the list after the user selection changes.
            persons = tmpPersons.filter { it.totalContent > 0 }.sortedWith(sortComparator()).toMutableList()
            notifyPersonsChanged(persons!!)
        }
    }

    private inner class StartTask : Runnable {
        override fun run() {
            Logger.info("Start processor: PersonsProcessor, thread=" + Thread.currentThread().id)

            realm = Realm.getDefaultInstance()
            personResults = realm!!.where(Person::class.java)
                    .equalTo ( "verified", 1 )
                    .findAllAsync()

            personResults!!.addChangeListener { results: RealmResults<Person>,  changeSet : OrderedCollectionChangeSet ->
                val deletions = changeSet.deletions
                val insertions = changeSet.insertions
                val changes = changeSet.changes

                // Insertions or deletions reload the whole list; plain changes update single persons
                if (deletions.isNotEmpty() || insertions.isNotEmpty()) {
                    handler?.post(RefreshTask())
                } else {
                    for (i in changes) {
                        val person = results[i]
                        if (person != null) updatePerson(person)
                    }
                }
            }

            handler?.post(RefreshTask())
        }
    }

    private inner class StopTask : Runnable {
        override fun run() {
            Logger.info("Stop processor: PersonsProcessor, thread=" + Thread.currentThread().id)

            if (personResults != null) {
                personResults!!.removeAllChangeListeners()
                personResults = null
            }

            if (realm != null) {
                // Closing happens inside this task because a Realm instance is confined to the
                // thread that opened it.
                realm!!.close()
                realm = null
            }

            synchronized(this@PersonsInteractor) {
                // A start() since the matching stop() keeps the thread and its queued StartTask.
                if (listener != null) return

                if (handler != null) {
                    handler!!.removeCallbacksAndMessages(null)
                    handler = null
                }

                if (thread != null) {
                    thread!!.quit()
                    thread!!.interrupt()
                    thread = null
                }
            }
        }
    }


}
