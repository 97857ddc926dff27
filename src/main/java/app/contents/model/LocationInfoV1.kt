/*
 * Adapts a stored ContentLocation to the NamedItem interface, keeping place, city, zone and
 * country names plus a numeric type. The secondary constructor always uses type 3, while the two
 * shared instances UNKNOWN and UNAVAILABLE use id -1, no names and types 1 and 2. getName picks
 * the most specific name present, getTitle hands the object to LocationTitles, and equality and
 * hashing cover every field, id and type included.
 */
package app.contents.model

import com.elmera.commons.database.model.ContentLocation
import locations.LocationTitles

internal class LocationInfoV1(
        private val id: Int,
        val placeName: String?,
        val cityName: String?,
        val zoneName: String?,
        val zoneShortName: String?,
        val countryName: String?,
        private val type: Int) : NamedItem {

    override fun getId(): Int = id

    override fun getType(): Int = type

    /**
     * Maps the location's parent names onto the zone fields.
     */
    constructor(location: ContentLocation) : this(
            location.id,
            location.name,
            location.cityName,
            location.parentName,
            location.parentNameShort,
            location.countryName,
            3)

    /**
     * Returns the first non-null of place, city, zone and country; zoneShortName is never used
     * here, and the result is null when all four are missing.
     */
    override fun getName(): String? {
        return placeName ?:
               cityName ?:
               zoneName ?:
               countryName
    }

    override fun getTitle(): String = LocationTitles.titleOf(this)

    override fun getSubtitle(): String? = countryName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfoV1) return false

        if (id != other.id) return false
        if (placeName != other.placeName) return false
        if (cityName != other.cityName) return false
        if (zoneName != other.zoneName) return false
        if (zoneShortName != other.zoneShortName) return false
        if (countryName != other.countryName) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (placeName?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (zoneName?.hashCode() ?: 0)
        result = 31 * result + (zoneShortName?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "LocationInfoV1(id=$id, placeName=$placeName, cityName=$cityName, zoneName=$zoneName, zoneShortName=$zoneShortName," +
                " countryName=$countryName, locationStatus=$type)"
    }

    companion object {
        @JvmField
        val UNKNOWN = LocationInfoV1(-1, null, null, null, null, null, 1)
        @JvmField
        val UNAVAILABLE = LocationInfoV1(-1, null, null, null, null, null, 2)
    }
}
