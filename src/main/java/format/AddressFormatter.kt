package format

import app.location3.LocationItem

/**
 * The address line of a place in the place search: its address, city, region and country, each
 * part once and only when present.
 */
object AddressFormatter {
    @JvmStatic
    fun formatAddress(item: LocationItem?): String? {
        if (item == null) return null
        val parts = ArrayList<String>(4)
        for (part in listOf(item.address, item.city, item.region, item.country)) {
            if (!part.isNullOrEmpty() && !parts.contains(part)) parts.add(part)
        }
        return parts.joinToString(", ")
    }
}
