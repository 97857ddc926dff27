/*
 * Walks every Content row in one write transaction, setting optimized to 0 where getType() is 2
 * and clearing duration otherwise, then records state 1. shouldRun runs it only when the base
 * check passes and apiSpecVersion is 3.
 */
package app.factory

import app.preferences.PreferenceStore
import com.elmera.commons.database.model.Content
import io.realm.Realm

/**
 * Resets the optimized flag of videos and the duration of all other content
 */
internal class ContentFieldResetMigration(private val sharedPrefsHelper: PreferenceStore): BaseMigration() {

    override fun migrate() {
        // With no Content rows this marks success and returns before updateState is reached.
        if (!hasRecords(Content::class.java)) {
            markSucceeded()
            return
        }

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                resetContentFields(realm, it)
            }
        }
        updateState(1)
    }

    override fun getMigrationId() = 12

    private fun resetContentFields(realm: Realm, transactionRealm: Realm) {
        val contents = realm.where(Content::class.java).findAll()
        for (content in contents) {
            if (content.getType() == 2) {
                content.optimized = 0
            } else {
                content.duration = null
            }
        }
    }

    override fun shouldRun(): Boolean {
        // Both conditions must hold, and when super.shouldRun() is false the preference is not
        // read.
        return super.shouldRun() && sharedPrefsHelper.apiSpecVersion == 3
    }
}
