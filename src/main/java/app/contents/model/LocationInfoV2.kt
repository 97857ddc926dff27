/*
 * Implements NamedItem for a location given as a hierarchy of optional names from place down to
 * country, plus an id and numeric type. getName picks the most specific part present, getTitle
 * builds a comma-separated line of up to three parts, and getSubtitle gives the country. Equality
 * and hashing cover all nine fields.
 */
package app.contents.model

internal class LocationInfoV2(
        private val id: Int,
        private val name: String?,
        val district: String?,
        val city: String?,
        val county: String?,
        val state: String?,
        val stateShort: String?,
        val country: String?,
        private val type: Int) : NamedItem {

    override fun getId(): Int = id

    override fun getType(): Int = type

    /**
     * Falls through name, district, city, county, state, short state and country, returning null
     * only when all seven are null.
     */
    override fun getName(): String? {
        return name ?:
               district ?:
               city ?:
               county ?:
               state ?:
               stateShort ?:
               country
    }

    /**
     * Starts with the place name, else the district, each followed by the city or failing that the
     * county; for example name "Cafe", city "Paris" and state "Ile-de-France" give "Cafe, Paris,
     * Ile-de-France", and a location with only stateShort "CA" gives "CA".
     */
    override fun getTitle(): String {
        var title = if (name != null) joinWithComma(name, city ?: county)
                        else if (district != null) joinWithComma(district, city ?: county)
                             else city ?: county

        // Adds the short state when present, else the full state. With no other parts this yields
        // the state alone, and an empty string when state is also missing.
        title = if (stateShort != null) (if (title != null) "$title, $stateShort" else stateShort)
                else if (state != null) (if (title != null) "$title, $state" else state)
                else title ?: ""

        return title
    }

    /**
     * Appends part2 after a comma only when it is present.
     */
    private fun joinWithComma(part1: String, part2: String?) = if (part2 != null) "$part1, $part2" else part1

    override fun getSubtitle(): String? {
        return country
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfoV2) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (district != other.district) return false
        if (city != other.city) return false
        if (county != other.county) return false
        if (state != other.state) return false
        if (stateShort != other.stateShort) return false
        if (country != other.country) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (county?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateShort?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "LocationInfoV2(id=$id, name=$name, district=$district, city=$city, county=$county, state=$state, stateShort=$stateShort, country=$country, locationStatus=$type)" }

}
