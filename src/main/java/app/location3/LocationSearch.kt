/*
 * Presenter that wraps place search results as LocationItems and passes item clicks to its
 * attached view, if there is one.
 */
package app.location3

import actions.ActionHandler
import app.base.view.BasePresenter
import app.place.search.PlaceSearchSource
import logging.Logger

class LocationSearch(private val locationDao: PlaceSearchSource) : BasePresenter<LocationView>(), ActionHandler<LocationItem> {

    fun searchLocations(keyword: String): List<LocationItem> {
        Logger.d("Search location: $keyword")

        val locations = mutableListOf<LocationItem>()

        // An empty keyword skips the data source and returns an empty list.
        if(keyword.isNotEmpty()){
            locations.addAll(locationDao.searchPlaces(keyword).map {
            LocationItem(it)
            })
        }

        Logger.d("Found %s locations", locations.size)
        return locations
    }

    override fun onItemClick(item: LocationItem) {
        view?.showLocation(item)
    }

}
