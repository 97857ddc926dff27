/*
 * For every Person, collects content ids from FaceContent rows with that person_id, loads the
 * matching Content rows through QueryHelper.whereIn, and appends them to the person's content
 * list. Queries run outside the transactions, and each person gets a separate write transaction.
 * An exception at any person marks the migration failed, while links already written for earlier
 * persons stay committed.
 */
package app.factory

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Person
import io.realm.Realm
import io.realm.RealmResults
import logging.Logger
import queries.QueryHelper
import java.util.ArrayList

/**
 * Link content and persons in the Realm database
 */
class PersonContentLinkMigration : BaseMigration() {

    override fun migrate() {
        if (!hasRecords(Person::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                val persons = realm.where(Person::class.java).findAll()
                Logger.debug("Found ${persons.size} persons")
                for (person in persons) {
                    // Two queries run per person, so N persons cost N FaceContent queries and N
                    // Content queries.
                    val faceContent = realm.where(FaceContent::class.java).equalTo("person_id", person.id).findAll()
                    Logger.debug("Found ${faceContent.size} items in person ${person.id}")
                    val contentIds = ArrayList<Int>(10)
                    for (item in faceContent) {
                        contentIds.add(item.contentId)
                    }
                    val contentIdsArray = contentIds.toTypedArray()
                    val contents = QueryHelper.whereIn(realm.where(Content::class.java), "id", contentIdsArray).findAll()
                    Logger.debug("Found ${contents.size} content items")
                    realm.executeTransaction {
                        linkContent(person, contents, it)
                    }
                }
            }
            markSucceeded()
        } catch (ex: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }

    }

    override fun getMigrationId(): Int {
        return 20
    }

    private fun linkContent(person: Person, contents: RealmResults<Content>, realm: Realm) {
        // addAll appends to the existing list, so running this again adds the same Content a
        // second time.
        person.content.addAll(contents)
    }
}
