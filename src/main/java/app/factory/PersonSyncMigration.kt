/*
 * Rebuilds the Person table from the server for the stored user, then links each Person to its
 * Content. The table is emptied first. fetchPersons then fetches pages of up to 2000 rows
 * recursively, and after the last page linkContentToPersons attaches media and the migration is
 * marked succeeded. retryCount and nextPageId are instance state shared across these recursive
 * calls.
 */
package app.factory

import app.util.MonumentApiClient
import app.preferences.PreferenceStore
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Person
import com.elmera.commons.model.table.GetTableResponse
import com.google.gson.JsonObject
import logging.Logger
import io.realm.Realm
import queries.whereIn

class PersonSyncMigration(private val networkHelper: MonumentApiClient, sharedPrefsHelper: PreferenceStore):
        BaseMigration() {

    /**
     * Read once at construction; a value of 0 makes migrate mark failure before anything is
     * cleared.
     */
    private val currentUserId: Int
    private var retryCount = 0
    private var nextPageId = 0

    override fun getMigrationId() = 29

    init {
        currentUserId = sharedPrefsHelper.storedUserId
    }

    override fun migrate() {
        if (!hasRecords(Person::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            Logger.debug("currentUserId=$currentUserId")
            if (currentUserId == 0) {
                markFailed()
                return
            }

            Realm.getDefaultInstance()
                .use { realm -> realm.executeTransaction { clearPersons(it) } }
            fetchPersons(nextPageId)
        } catch (e: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }

    }

    private fun clearPersons(realm: Realm) {
        realm.delete(Person::class.java)
    }

    /**
     * Each successful page resets retryCount and records response.nextId in nextPageId before
     * following it; a nextId of 0 or less ends paging. On an exception, nextPageId still holds the
     * page being fetched, so the retry asks for that same page. A page that fails every time is
     * tried at retryCount 0, 1, 2 and 3, and the migration is then marked failed.
     */
    private fun fetchPersons(pageId: Int) {
        try {
            val response = networkHelper.addressStore.get().getTable("Person",
                    pageId,
                    2000,
                    "id,name,verified,user_id").blockingGet()
            Logger.debug("Process response with ${response.rows.size()} items, " +
                    "nextId=${response.nextId}")
            savePersons(response)
            retryCount = 0
            this.nextPageId = response.nextId
            if (response.nextId > 0) {
                fetchPersons(response.nextId)
            } else {
                linkContentToPersons()
                markSucceeded()
            }
        } catch (ex: Exception) {
            // The current page is retried up to three times
            if (retryCount == 3) {
                markFailed()
                return
            }
            retryCount++
            fetchPersons(nextPageId)
        }
    }

    /**
     * Rows whose user_id differs from currentUserId are skipped. Each kept row is written in its
     * own transaction, so rows saved before a failure stay in Realm when the page is fetched
     * again.
     */
    private fun savePersons(response: GetTableResponse) {
        Realm.getDefaultInstance().use { realm ->
            for (person in response.rows) {
                val personData = person.asJsonObject
                Logger.debug("Process: $personData")
                val personUserId = personData.get("user_id").asInt
                val personId = personData.get("id").asInt
                if (currentUserId != personUserId) {
                    Logger.debug("The person $personId belongs to another user")
                    continue
                }
                realm.executeTransaction { savePerson(realm, personData, personId, it) }
            }
        }
    }

    private fun savePerson(realm: Realm, personData: JsonObject, personId: Int, transactionRealm: Realm) {
        // Updates the existing Person with the same primary key if there is one, so saving a page
        // again after a retry does not duplicate rows.
        realm.createOrUpdateObjectFromJson(Person::class.java, personData.toString())
        Logger.debug("Process person: $personId")
    }

    /**
     * Uses the FaceContent rows to collect each person's content ids and appends the matching
     * Content, in one transaction per person.
     */
    private fun linkContentToPersons() {
        Realm.getDefaultInstance().use { realm ->
            val persons = realm.where(Person::class.java).findAll()
            Logger.debug("Update Person table content, found ${persons.size} people")

            for (person in persons) {
                val personContent = realm.where(FaceContent::class.java)
                        .equalTo("person_id", person.id).findAll()
                Logger.debug("Found ${personContent.size} items in person ${person.id}")
                val mediaIDsInPerson = personContent.map { it.contentId }.toTypedArray()

                val mediaInPerson = realm.where(Content::class.java)
                        .whereIn("id", mediaIDsInPerson)
                        .findAll()
                Logger.debug("Found ${mediaInPerson.size} content items")

                realm.executeTransaction {
                    person.content.addAll(mediaInPerson)
                }
            }
        }
    }

}
