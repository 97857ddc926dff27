/*
 * Builds the title from three name parts of a LocationInfoV1, kept in order and joined by a comma
 * and space; if no part is kept, the result is an empty string.
 */
package locations

import app.contents.model.LocationInfoV1

/**
 * The title of a stored location: its most specific name with the city and the region it lies in,
 * each part once and only when present ("Pier 39, San Francisco, CA").
 */
object LocationTitles {

    @JvmStatic
    internal fun titleOf(location: LocationInfoV1): String {
        val parts = ArrayList<String>(3)
        // The short zone name is used whenever it is not null, even when it is empty; in that case
        // no region part appears at all.
        for (part in listOf(location.placeName, location.cityName, location.zoneShortName ?: location.zoneName)) {
            // Exact repeats are dropped, so place "Soho" with city "Soho" and zone "NY" gives
            // "Soho, NY".
            if (!part.isNullOrEmpty() && !parts.contains(part)) parts.add(part)
        }
        return parts.joinToString(", ")
    }
}
