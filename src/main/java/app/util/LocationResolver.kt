/*
 * Turns stored Location rows into readable place names by looking up each id field in the
 * Translation table. The four type constants tie a translation type to the Location field that
 * holds its ids. The first resolve overload tries the language, then its fallbacks, then any
 * language. The other two overloads build on it to name a country or a whole place. All lookups
 * run on the Realm the caller passes in, so they must run on that Realm's thread.
 */
package app.util

import android.content.Context
import app.contents.model.LocationInfoV2
import app.contents.model.NamedItem
import app.country.CountryEntry
import com.elmera.commons.database.model.Location
import com.elmera.commons.database.model.Translation
import io.realm.Realm

/**
 * Names of the device's place records (Location rows, whose city, county, state and country are
 * ids into the Translation table) in the user's language.
 *
 * Translation types: 1 city, 2 county, 3 state, 4 country.
 */
object LocationResolver {
    const val TYPE_CITY = 1
    const val TYPE_COUNTY = 2
    const val TYPE_STATE = 3
    const val TYPE_COUNTRY = 4

    /** The Location field that holds ids of the given translation type, or null for another type. */
    @JvmStatic
    fun fieldNameForType(type: Int?): String? = when (type) {
        TYPE_CITY -> "city_id"
        TYPE_COUNTY -> "county_id"
        TYPE_STATE -> "state_id"
        TYPE_COUNTRY -> "country_id"
        else -> null
    }

    /**
     * The translation of one record in the first language that has one (the language, then its
     * fallbacks), or a translation without a name when there is none.
     */
    @JvmStatic
    fun resolve(realm: Realm, type: Int, recordId: Int, language: String, fallbacks: Array<String>): Translation {
        // The requested language is tried first, then the fallbacks in order. The first match
        // returns at once, so later candidates are never queried.
        for (candidate in arrayOf(language, *fallbacks)) {
            realm.where(Translation::class.java)
                .equalTo("type", type)
                .equalTo("record_id", recordId)
                .equalTo("language", candidate)
                .findFirst()?.let { return it }
        }
        // With no translation in any candidate language, a row in any language is taken. If none
        // exists at all, an empty Translation is returned instead of null, so callers can always
        // call getString.
        return realm.where(Translation::class.java)
            .equalTo("type", type)
            .equalTo("record_id", recordId)
            .findFirst() ?: Translation()
    }

    /** The country a place lies in, named in the language; null for a place without a country. */
    @JvmStatic
    fun resolve(realm: Realm, location: Location, language: String): CountryEntry? {
        val countryId = location.getCountryId() ?: return null
        val name = resolve(realm, TYPE_COUNTRY, countryId, language, LocaleUtils.getFallbackLanguages(language)).getString()
        // The country id is also passed, as text, as the third argument.
        return CountryEntry(countryId, name, countryId.toString())
    }

    /** A place with its names in the user's language; null when no such place is stored. */
    @JvmStatic
    fun resolve(context: Context, realm: Realm, locationId: Int?): NamedItem? {
        if (locationId == null) return null
        val location = realm.where(Location::class.java).equalTo("id", locationId).findFirst() ?: return null
        val language = LocaleUtils.getLanguage(context)
        val fallbacks = LocaleUtils.getFallbackLanguages(language)
        // This local helper shares one language and one fallback list across all four lookups; a
        // null id gives null without a query.
        fun name(type: Int, id: Int?): Translation? = id?.let { resolve(realm, type, it, language, fallbacks) }
        // The state translation is kept in a variable because both its long and short forms are
        // used below.
        val state = name(TYPE_STATE, location.getStateId())
        return LocationInfoV2(
            location.getId(),
            location.getName(),
            location.getDistrict(),
            name(TYPE_CITY, location.getCityId())?.getString(),
            name(TYPE_COUNTY, location.getCountyId())?.getString(),
            state?.getString(),
            state?.getShortString(),
            name(TYPE_COUNTRY, location.getCountryId())?.getString(),
            3)
    }
}
