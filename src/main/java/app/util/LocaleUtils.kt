/*
 * Picks the app's content language from the device locale list, limited to German, English and
 * French.
 */
package app.util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocaleUtils {

    private val supportedLanguages = arrayOf("de", "en", "fr")

    fun getLocales2(context: Context): LocaleListCompat {
        val configuration = context.resources.configuration
        return ConfigurationCompat.getLocales(configuration)
    }

    @JvmStatic
    fun resolveLanguage(locales: LocaleListCompat): String {
        var language = locales.get(0)?.language
        // A missing first locale gives null, which is not in the list, so it also becomes en, and
        // the !! never fails.
        if (!supportedLanguages.contains(language)) language = "en"
        return language!!
    }

    @JvmStatic
    fun getFallbackLanguages(language: String): Array<String> {
        // The set keeps order and drops duplicates, so de gives [de, en] and en gives [en].
        return setOf(language, "en").toTypedArray()
    }

    @JvmStatic
    fun getLocale(context: Context): Locale? {
        return getLocales2(context).get(0)
    }

    @JvmStatic
    fun getLanguage(context: Context): String {
        return resolveLanguage(getLocales2(context))
    }

}
