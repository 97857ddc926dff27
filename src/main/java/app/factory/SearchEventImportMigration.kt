/*
 * Imports the search events bundled in the search-event-dates.json asset into Realm. Gson reads
 * the asset's data array, and each element becomes an unmanaged SearchEvent with one
 * SearchEventDate per entry in its dates array. Each event is inserted in its own transaction. A
 * missing or mistyped field throws, which marks the migration failed, while events already
 * inserted stay in Realm.
 */
package app.factory

import android.content.Context
import com.elmera.commons.database.model.SearchEvent
import com.elmera.commons.database.model.SearchEventDate
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import io.realm.Realm
import io.realm.RealmList
import java.io.InputStreamReader

class SearchEventImportMigration(private val context: Context) : BaseMigration() {

    override fun getMigrationId() = 41

    override fun migrate() {
        try {
            markStarted()
            val inputStream = context.assets.open("search-event-dates.json")
            val data = Gson().fromJson(InputStreamReader(inputStream), JsonObject::class.java)
                    .getAsJsonArray("data")

            Realm.getDefaultInstance().use { realm ->

                for (item in data) {
                    // Built outside any transaction as an unmanaged object; Realm stores it only
                    // when it is inserted.
                    val searchEvent = SearchEvent()
                    searchEvent.name = item.asJsonObject.get("name").asString
                    searchEvent.dates = RealmList()
                    Logger.debug("Import search event: ${searchEvent.name}")
                    for (dateJson in item.asJsonObject.get("dates").asJsonArray) {
                        val eventDate = SearchEventDate()
                        eventDate.year = dateJson.asJsonObject.get("year").asInt
                        eventDate.month = dateJson.asJsonObject.get("month").asInt
                        eventDate.day = dateJson.asJsonObject.get("day").asInt
                        searchEvent.dates.add(eventDate)
                    }

                    realm.executeTransaction {
                        saveSearchEvent(searchEvent, it)
                    }
                }
            }
            Logger.debug("Search events data is imported")
            markSucceeded()
        } catch (ex: Exception) {
            Logger.error("Failed to import search events data")
            markFailed()
        }
    }

    companion object {

        private fun saveSearchEvent(searchEvent: SearchEvent, realm: Realm) {
            // insert copies the unmanaged object graph, including its dates list, without
            // returning a managed copy.
            realm.insert(searchEvent)
        }
    }
}
