/*
 * Builds a list of places from the markers of one cluster each time the view is created, and shows
 * them as rows with their content counts. loadPlaces groups the markers by location id, looks up
 * each name in the default Realm, and orders the places by how many contents they hold. The result
 * is kept in places, which both the adapter and onLocationAction index by position. Each row
 * binding gets a LocationConsumer for this fragment. A place's action opens the contents screen
 * filtered by the ids of that place's markers.
 */
package com.elmera.app.ui.main.browse.map.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.items.QueryParams
import app.config.UserStatus
import app.databinding.ItemMapPlaceBinding
import app.locations.LocationConsumer
import app.locations.LocationContentItem
import app.map.MapMarker
import app.preferences.PreferenceStore
import app.util.LocationResolver
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentsActivity
import com.elmera.commons.database.model.ContentLocation
import com.google.maps.android.clustering.Cluster
import dagger.android.support.AndroidSupportInjection
import io.realm.Realm

/**
 * One page of the map: the places of one cluster with their content counts; a place opens its
 * contents.
 */
class LocationFragment : Fragment() {

    lateinit var userStatus: UserStatus

    lateinit var preferenceStore: PreferenceStore

    /**
     * Set only by newInstance; while it is null, loadPlaces returns an empty list.
     */
    private var cluster: Cluster<MapMarker>? = null

    /**
     * Each pair is a place name and its content ids; a row's position is its index here.
     */
    private var places: List<Pair<String, List<Int>>> = emptyList()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Places are loaded synchronously before the list is built, so the adapter has the full
        // list from its first layout.
        places = loadPlaces()
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = PlaceAdapter()
        return list
    }

    /** The cluster's markers by place: each place's name and its content ids. */
    private fun loadPlaces(): List<Pair<String, List<Int>>> {
        // Without a cluster nothing is queried and the page stays empty.
        val markers = cluster?.items ?: return emptyList()
        val unknown = getString(R.string.browse_world_map_unknown)
        // use closes the Realm instance when the block ends, including on the return from inside
        // it.
        Realm.getDefaultInstance().use { realm ->
            return markers.groupBy { it.locationId ?: 0 }.map { (locationId, group) ->
                val name = if (userStatus.isRestricted) {
                    // Restricted users get names through LocationResolver; other users get the
                    // stored ContentLocation name.
                    LocationResolver.resolve(requireContext(), realm, locationId)?.getTitle()
                } else {
                    realm.where(ContentLocation::class.java).equalTo("id", locationId).findFirst()?.getName()
                }
                // A missing or empty name becomes the unknown label, so several groups can end up
                // showing the same label.
                Pair(if (name.isNullOrEmpty()) unknown else name, group.map { it.id })
            }.sortedByDescending { it.second.size }
        }
    }

    private inner class PlaceAdapter : RecyclerView.Adapter<PlaceAdapter.Holder>() {
        inner class Holder(val binding: ItemMapPlaceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_map_place, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (name, ids) = places[position]
            /**
             * The row's position goes into the item, so onLocationAction can find the ids again in
             * places.
             */
            holder.binding.setListViewModel(LocationContentItem(name, ids.size, position))
            holder.binding.setMapViewModel(LocationConsumer(this@LocationFragment))
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = places.size
    }

    companion object {
        @JvmStatic
        fun newInstance(cluster: Cluster<MapMarker>, position: Int): LocationFragment =
            LocationFragment().also { it.cluster = cluster }

        /** A place of the page: its contents. */
        @JvmStatic
        fun onLocationAction(fragment: LocationFragment, item: LocationContentItem) {
            // A position past the end of places returns without opening anything.
            val ids = fragment.places.getOrNull(item.position)?.second ?: return
            val params = QueryParams(item.name)
            // Filters by content id under id, unlike the country and region screens, which filter
            // under location_id.
            params.inIntArray("id", ids.toTypedArray())
            ContentsActivity.start(fragment.requireContext(), params)
        }
    }
}
