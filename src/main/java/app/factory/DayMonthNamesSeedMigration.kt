/*
 * For each of three locales, reads the long day-of-week and month names from Calendar and inserts
 * one Day or Month row per name. Each locale gets its own write transaction, and every row is
 * tagged with the locale's language code. State 1 is recorded once all three locales are done.
 */
package app.factory

import com.elmera.commons.database.model.Day
import com.elmera.commons.database.model.Month
import io.realm.Realm
import java.util.Calendar
import java.util.Locale

/**
 * Seeds day and month names for the English, French and German languages
 */
internal class DayMonthNamesSeedMigration : BaseMigration() {

    override fun migrate() {
        val calendar = Calendar.getInstance()
        val locales = arrayOf(
                Locale.US,
                Locale.FRANCE,
                Locale.GERMAN)
        for (locale in locales.asList()) {
            // getDisplayNames maps each name to its calendar field value, so Day ids run from 1
            // for Sunday to 7, and Month ids start at 0 for January. Locale.US rows get the
            // language "en".
            val days = calendar.getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.LONG, locale)
            val months = calendar.getDisplayNames(Calendar.MONTH, Calendar.LONG, locale)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    insertDisplayNames(days, months, realm, locale, it)
                }
            }
        }
        updateState(1)
    }

    override fun getMigrationId() = 18

    private companion object {

        private fun insertDisplayNames(days: Map<String, Int>?, months: Map<String, Int>?,
                                       realm: Realm, locale: Locale, transactionRealm: Realm) {
            // getDisplayNames can return null when no names exist for the locale, and that part is
            // then skipped.
            if (days != null) {
                for ((key, value) in days) {
                    val day = realm.createObject(Day::class.java)
                    day.id = value
                    day.setName(key)
                    day.setLanguage(locale.language)
                }
            }

            if (months != null) {
                for ((key, value) in months) {
                    val month = realm.createObject(Month::class.java)
                    month.id = value
                    month.setName(key)
                    month.setLanguage(locale.language)
                }
            }
        }
    }
}
