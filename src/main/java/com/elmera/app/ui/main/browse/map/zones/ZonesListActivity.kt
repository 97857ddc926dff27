/*
 * Opens for one country passed in the starting intent, asks the presenter for its regions, and
 * shows them in a list. The progress bar is hidden when the rows arrive. The presenter is also the
 * list's handler. showZoneDetails opens the contents screen filtered by a region's location ids.
 */
package com.elmera.app.ui.main.browse.map.zones

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.items.QueryParams
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.country.CountryEntry
import app.databinding.ContentLoadingBinding
import app.zone.FolderItem
import app.zone.ZonePresenter
import app.zone.ZoneAdapter
import app.zone.ZoneView
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentsActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The regions of one country with their content counts; a region opens its contents.
 */
class ZonesListActivity : BaseSyncActivity<ContentLoadingBinding>(), ZoneView {

    @Inject
    lateinit var presenter: ZonePresenter

    override fun getLayoutResId(): Int = R.layout.activity_zones_list

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The extra is required: an intent without it fails at the !! check; start always supplies
        // it.
        val country = intent.getParcelableExtra<CountryEntry>(ARG_COUNTRY)!!
        title = country.countryName
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The progress bar is shown until showZones hides it.
        binding.progressBar.show()
        presenter.requestZones(country)
    }

    override fun showZones(zones: List<FolderItem>) {
        binding.progressBar.hide()
        binding.recycler.adapter = ZoneAdapter(zones, presenter)
    }

    override fun showZoneDetails(zone: FolderItem) {
        val params = QueryParams(zone.name)
        // The query uses the location_id key with the region's locationIds, the same key
        // selectCountry uses on the map screen.
        params.inIntArray("location_id", zone.locationIds)
        ContentsActivity.start(this, params)
    }

    companion object {
        private const val ARG_COUNTRY = "arg_country"

        @JvmStatic
        fun start(context: Context, country: CountryEntry) {
            // The country travels as a parcelable extra under ARG_COUNTRY and is read back in
            // onCreate.
            context.startActivity(Intent(context, ZonesListActivity::class.java).putExtra(ARG_COUNTRY, country))
        }
    }
}
