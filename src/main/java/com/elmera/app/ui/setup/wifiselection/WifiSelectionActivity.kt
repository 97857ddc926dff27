/*
 * Lets the injected WifiScanner drive the screen: it reports networks through showWifiList, asks
 * for location permission, reports a denial and signals when the chosen network is accepted. The
 * activity forwards taps, permission results and refresh requests back to it. After
 * showLocationPermissionRequest asks the system, the result sends the presenter either to
 * checkLocationPermission or to onPermissionDenied.
 */
package com.elmera.app.ui.setup.wifiselection

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.NoAccessPointListBinding
import com.elmera.android.R
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import dagger.android.AndroidInjection
import setup.SetupViewModel
import wifisetup.AccessPoint
import wifisetup.NoAccessPointListener
import wifisetup.WifiScanner
import javax.inject.Inject

/**
 * Lists the Wi-Fi networks the device finds over Bluetooth; tapping one sends it to the device,
 * whose answer decides the next screen.
 */
class WifiSelectionActivity : BaseActivity<NoAccessPointListBinding>(), NoAccessPointListener {

    @Inject
    lateinit var presenter: WifiScanner

    @Inject
    lateinit var setupViewModel: SetupViewModel

    private val adapter = NetworkAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_wifi_selection

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The presenter scans only when the list is requested, and it attaches in super.onCreate.
        setupViewModel.wifiListRequested = true
        super.onCreate(savedInstanceState)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.adapter = adapter
    }

    override fun showWifiList(ssids: List<AccessPoint>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // the next call; every row is then rebound.
        adapter.networks = ssids.toList()
        adapter.notifyDataSetChanged()
    }

    override fun showSetupComplete() {
        launchActivity(WifiConnectionActivity::class.java)
        // Finishing drops this screen from the back stack, so pressing back on the connection
        // screen skips the list.
        finish()
    }

    override fun showPermissionDenied() {
        MonumentAlertDialog.Builder(this, "warning_permission")
            .setTitle(R.string.generic_permission_not_granted_dialog_description)
            .setPositiveText(R.string.generic_ok)
            .build()
            .showIn(this)
    }

    override fun showLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION) {
            // An empty result, which Android returns when the request is interrupted, is treated
            // as a denial, the same as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.checkLocationPermission()
            } else {
                presenter.onPermissionDenied()
            }
        }
    }

    override fun refresh() {
        presenter.disconnect()
    }

    private inner class NetworkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var networks: List<AccessPoint> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val network = networks[position]
            (holder.itemView as TextView).text = network.ssid
            // The listener is set on every bind, so a recycled row sends the network it shows now
            // and not the one it showed before.
            holder.itemView.setOnClickListener { onNetworkClicked(network) }
        }

        override fun getItemCount(): Int = networks.size
    }

    private fun onNetworkClicked(network: AccessPoint) {
        presenter.onItemClick(network)
    }

    companion object {
        /**
         * This request code links the permission result to this request; results with other codes
         * are ignored here.
         */
        private const val REQUEST_LOCATION = 200
    }
}
