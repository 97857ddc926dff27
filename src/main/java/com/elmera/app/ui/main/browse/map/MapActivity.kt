/*
 * Switches between a map mode, which shows a pager of cluster pages beside a left pane, and a list
 * mode of countries. setViewMode sets the visibility of the recycler, the left pane and the pager,
 * then rebuilds the options menu, whose single item names the other mode and asks the presenter to
 * toggle. moveCamera turns a centre and the current zoom into a bounding box for the presenter's
 * query. showMarkers then clusters the returned markers at the same zoom and gives them, largest
 * first, to the pager. showClusters builds the country rows, and a row tap goes through the
 * cluster handler.
 */
package com.elmera.app.ui.main.browse.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.items.QueryParams
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.country.CountryEntry
import app.databinding.ViewPagerBinding
import app.locations.LocationPagerAdapter
import app.map.ClusterSelectionHandler
import app.map.MapMarker
import app.map.MapPresenter
import app.map.MapView
import app.zone.FolderItem
import app.zone.ZoneAdapter
import actions.ActionHandler
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentsActivity
import com.elmera.app.ui.main.browse.map.zones.ZonesListActivity
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Places: the map of the displayed users' contents, clustered, with one page per cluster; or the
 * list of countries. The map's tiles are a renderer this build does not have: the map pane is a
 * plain stand-in view, while the viewport, the clustering and the lists are the app's own.
 */
class MapActivity : BaseSyncActivity<ViewPagerBinding>(), MapView {

    @Inject
    lateinit var presenter: MapPresenter

    /**
     * Built with this activity when the activity is constructed; country taps from the list are
     * passed to it.
     */
    private val clusterHandler = ClusterSelectionHandler(this)

    /**
     * One algorithm instance is reused: showMarkers clears it before each fill, so markers from an
     * earlier viewport never mix in.
     */
    private val algorithm = NonHierarchicalDistanceBasedAlgorithm<MapMarker>()

    /**
     * Kept in the same order as the rows built in showClusters, so a row's index in rows finds its
     * country.
     */
    private var countries: List<CountryEntry> = emptyList()

    /** The viewport: its centre and the zoom the clusters are made at. */
    private var centerLat = 0.0
    private var centerLon = 0.0
    /**
     * Public and mutable; moveCamera's box and showMarkers' clustering each read the value current
     * at their own call.
     */
    var zoom = DEFAULT_ZOOM

    override fun getLayoutResId(): Int = R.layout.activity_map

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The map mode is set before the presenter is asked for anything, so the country list
        // stays hidden until the mode is toggled.
        setViewMode(VIEW_MODE_MAP)
        presenter.refreshClusters()
        presenter.loadInitialCenter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item shows the other view mode.
        val list = binding.recyclerView.visibility == View.VISIBLE
        menu.add(0, R.id.options, 0, if (list) R.string.browse_map else R.string.browse_list)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.options) {
            presenter.toggleViewMode()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setViewMode(viewMode: Int) {
        binding.setPageIndex(viewMode)
        val list = viewMode == VIEW_MODE_LIST
        binding.recyclerView.visibility = if (list) View.VISIBLE else View.GONE
        binding.leftPane.visibility = if (list) View.GONE else View.VISIBLE
        binding.pager.visibility = if (list) View.GONE else View.VISIBLE
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, and it reads the recycler
        // visibility just set, so the item's label flips with the mode.
        invalidateOptionsMenu()
    }

    /** Centres the viewport and loads the contents inside it. */
    override fun moveCamera(latitude: Double, longitude: Double) {
        centerLat = latitude
        centerLon = longitude
        // The span halves with each zoom step and longitude gets twice of it: at DEFAULT_ZOOM 4
        // the span is 180 / 16 = 11.25, so a centre of 40, 10 gives a box from 28.75, -12.5 to
        // 51.25, 32.5.
        val span = 180.0 / Math.pow(2.0, zoom.toDouble())
        presenter.loadItemsInBounds(latitude - span, longitude - span * 2, latitude + span, longitude + span * 2)
    }

    override fun showMarkers(items: List<MapMarker>) {
        binding.loadingBar.hide()
        algorithm.clearItems()
        algorithm.addItems(items)
        // Clusters are made at the current zoom and sorted so the cluster with the most markers
        // becomes the first page.
        val clusters: List<Cluster<MapMarker>> = algorithm.getClusters(zoom)
            .sortedByDescending { it.size }
        // The placeholder shows only when no cluster results, as with an empty marker list.
        binding.placeholderView.visibility = if (clusters.isEmpty()) View.VISIBLE else View.GONE
        // A new pager adapter replaces the old one on each call, so the pages always match the
        // latest clusters.
        binding.pager.adapter = LocationPagerAdapter(supportFragmentManager, clusters)
    }

    override fun showEmpty() {
        binding.loadingBar.hide()
        binding.placeholderView.visibility = View.VISIBLE
    }

    override fun showClusters(clusterItems: List<CountryEntry>) {
        countries = clusterItems
        val rows = clusterItems.map { country ->
            FolderItem(country.countryName).also { row ->
                country.selectedIds.forEach { row.addLocation(it, 0) }
                // Every selected id is added with a count of 0, and the country's count is added
                // once under the id -1.
                row.addLocation(-1, country.count)
            }
        }
        binding.recyclerView.adapter = ZoneAdapter(rows, object : ActionHandler<FolderItem> {
            override fun onItemClick(item: FolderItem) {
                // The row's index in rows picks the country; if the row is not found, indexOf
                // gives -1 and getOrNull drops the tap.
                countries.getOrNull(rows.indexOf(item))?.let { clusterHandler.onItemClick(it) }
            }
        })
    }

    override fun onReload() {
        // A reload only asks for the clusters again; the viewport is not reloaded here.
        presenter.refreshClusters()
    }

    /** A country of the list: its regions, or its contents when it has none. */
    fun selectCountry(country: CountryEntry) {
        if (presenter.clusterHasLocation(country)) {
            ZonesListActivity.start(this, country)
        } else {
            val params = QueryParams(country.countryName)
            // The contents are filtered under location_id by all of the country's selected ids.
            params.inIntArray("location_id", country.selectedIds)
            ContentsActivity.start(this, params)
        }
    }

    companion object {
        /**
         * These values are also the page indices passed to setPageIndex.
         */
        const val VIEW_MODE_MAP = 0
        const val VIEW_MODE_LIST = 1
        const val DEFAULT_ZOOM = 4f

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MapActivity::class.java))
        }
    }
}
