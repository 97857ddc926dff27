package app.location3

import place.PlaceState

class LocationItem(
        location: PlaceState
) {
    val id = location.place.id
    val name = location.place.name
    val address = location.place.cityName
    /**
     * City, region and country are null when the matching details or info are missing.
     */
    val city = location.details?.name
    val region = location.details?.shortName
    val country = location.info?.countryName
}
