/*
 * Shows the connection state of a device through a data-bound ConnectionStatusViewModel, updated
 * by SettingsPresenter through the ConnectionStatusView callbacks. A BroadcastReceiver, registered
 * in onCreate and unregistered in onDestroy, records the latest network state from NetworkUtils.
 * When that state is -1, the screen falls back to cached last-known addresses and rebuilds the
 * troubleshooting hints. showOnlyLastKnownData is called before updateTroubleshootingHints because
 * the hints read the wifi and ethernet flags that it resets to false. Device settings are fetched
 * again on every resume.
 */
package com.elmera.app.ui.main.settings.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import app.settings2.ConnectionStatusView
import app.settings2.ConnectionStatusViewModel
import app.settings2.MessagesAdapter
import app.settings2.SettingsPresenter
import dagger.android.AndroidInjection
import app.databinding.ActivityConnectionStatusBinding
import javax.inject.Inject
import app.preferences.PreferenceStore
import timber.log.Timber
import app.util.NetworkUtils

class ConnectionStatusActivity : BaseSyncActivity<ActivityConnectionStatusBinding>(), ConnectionStatusView
{
    private lateinit var networkStateReceiver : BroadcastReceiver

    @Inject
    lateinit var presenter : SettingsPresenter

    @Inject
    lateinit var sharedPrefsHelper : PreferenceStore

    @Inject
    lateinit var viewModel : ConnectionStatusViewModel

    private lateinit var troubleshootingMessages : Array<String>

    // Set once in onCreate from the stored serial number. When true, it suppresses one
    // troubleshooting hint.
    private var isMonumentSsid = false

    private lateinit var hintsAdapter : MessagesAdapter

    // Starts at -2 before any broadcast arrives. Only -1 is tested anywhere, so the initial value
    // is treated like any available network.
    private var lastNetworkState : Int = -2

    override fun getLayoutResId(): Int = R.layout.activity_connection_status

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState : Bundle?) {
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)

		//register network state receiver to gather network statuses
		networkStateReceiver = createNetworkStateReceiver()
		registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

		binding . setModel(viewModel)

		val serialNumber = sharedPrefsHelper.serialNumber
		// A missing serial number counts as false. Otherwise the value is true only if the serial
		// contains "217E".
		isMonumentSsid = if(serialNumber == null) false else serialNumber.contains("217E")
		viewModel.monumentSsid.set(isMonumentSsid)

		troubleshootingMessages = resources.getStringArray(R.array.connection_screen_troubleshooting_hints)
		hintsAdapter = MessagesAdapter()
		binding.recyclerView.adapter = hintsAdapter

		// If the view model already holds network information, the presenter refreshes the view
		// from it. Otherwise the screen starts from cached data and builds hints.
		val networkInfo = viewModel.networkInformation
		if(networkInfo != null) {
			presenter.updateNetworkInfo(networkInfo)
		} else {
			showOnlyLastKnownData()
			updateTroubleshootingHints()
		}
	}
    
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkStateReceiver)
    }

	override fun onResume() {
		super.onResume()
		presenter.fetchDeviceSettings()
	}

	override fun setConnectionStatus(status : String) {
		Timber.d("connection status=$status")
		// Strings are matched exactly, so any other status leaves the screen unchanged. Both
		// "Connecting..." and "Disconnected" are shown as disconnected, while an empty string
		// counts as connected.
		when(status) {
			"Connecting...", "Disconnected" -> {
				viewModel.connectionStatus.set(getString(R.string.settings_connection_status_disconnected))
				binding.container.background = ContextCompat.getDrawable(this, R.drawable.background_disconnected_status_gradient)
				// The live IP and SSID are cleared first. showOnlyLastKnownData then rewrites
				// wifiSsid with the cached SSID.
				viewModel.currentIp.set("")
				viewModel.wifiSsid.set("")
				showOnlyLastKnownData()
				updateTroubleshootingHints()
			}
			"Connected", "" -> {
				viewModel.connectionStatus.set(getString(R.string.generic_monument_status_connected))
				binding.container.background = ContextCompat.getDrawable(this, R.drawable.background_connected_status_gradient)
			}
		}
	}

    override fun updateTroubleshootingHints() {
		val newHints = ArrayList<String>()

		val isRemote = sharedPrefsHelper.isRemoteAccess
		// With no network at all, only the first message is shown and the link checks are skipped.
		if(lastNetworkState == -1) {
			newHints.add(troubleshootingMessages[0])
		} else {
			// If either link is connected, no branch below adds anything and the hint list ends up
			// empty.
			val monumentConnected : Boolean? = viewModel.wifiConnected.get() || viewModel.ethernetConnected.get()

			Timber.d("initTroubleshootingHints, isMonumentConnected=$monumentConnected")
			Timber.d("Real status is=" + sharedPrefsHelper.connectionStatus)

			if(!monumentConnected!!) {
                if(!viewModel.wifiConnected.get()) {
                    val cachedWifiSsid = sharedPrefsHelper.cachedWifiSsid
                    val currentSsid = viewModel.wifiSsid.get()
                    // Example: cached SSID "Home", current SSID empty, not remote, and
                    // isMonumentSsid false. This adds message 1 formatted with "Home", then
                    // messages 2 and 4.
                    if(cachedWifiSsid.isNotEmpty() && cachedWifiSsid != currentSsid) {
                        newHints.add(String.format(troubleshootingMessages[1], cachedWifiSsid))
                        if(! isRemote) {
                            newHints.add(troubleshootingMessages[2])
                        }
                        if(! isMonumentSsid) {
                            newHints.add(troubleshootingMessages[4])
                        }
                    }
                }
				// A cached ethernet IP adds message 3, and message 2 again when not remote.
				// Message 2 can therefore appear twice.
				if(!viewModel.ethernetConnected.get()) {
					if(sharedPrefsHelper.cachedEthernetIp.isNotEmpty()) {
						newHints.add(troubleshootingMessages[3])
						if(! isRemote) {
							newHints.add(troubleshootingMessages[2])
						}
					}
				}
				// Added whenever neither link is connected, whatever was added above.
				newHints.add(troubleshootingMessages[5])
			}
		}
		// The existing list is cleared and refilled in place rather than replaced with a new list.
		val hints = viewModel.troubleshootingHints
		hints.clear()
		hints.addAll(newHints)
	}

    // Each live address is shown when non-empty. Its last-known row is shown only when the live
    // value is empty and a cached value exists. The SSID row is shown if either the live or the
    // cached SSID is non-empty.
    override fun updateNetworkFlags(ethernetIp: String, wifiIp: String, wifiSsid: String) {
		viewModel.ethernetIpVisible.set(ethernetIp.isNotEmpty())
		viewModel.lastKnownEthernetIpVisible.set(ethernetIp.isEmpty() && sharedPrefsHelper.cachedEthernetIp.isNotEmpty())
		viewModel.wifiIpVisible.set(wifiIp.isNotEmpty())
		viewModel.lastKnownWifiIpVisible.set(wifiIp.isEmpty() && sharedPrefsHelper.cachedWifiIp.isNotEmpty())
		viewModel.wifiSsidVisible.set(wifiSsid.isNotEmpty() || sharedPrefsHelper.cachedWifiSsid.isNotEmpty())
    }

    // Each link's icon is green when connected and red otherwise, set independently.
    override fun updateNetworkIcons(isEthernetConnected: Boolean, isWifiConnected: Boolean) {
        if(isEthernetConnected) {
            binding . iconView .setImageResource( R.drawable.ic_ethernet_green)
        } else {
            binding . iconView .setImageResource( R.drawable.ic_ethernet_red)
        }
        if(isWifiConnected) {
            binding . avatarView .setImageResource( R.drawable.ic_wifi_green)
        } else {
            binding . avatarView .setImageResource( R.drawable.ic_wifi_red)
        }
    }

    // Clears networkInformation, marks both links disconnected, and shows only the cached values
    // that are non-empty. Icons turn gray and the status texts are reset to unknown.
    override fun showOnlyLastKnownData() {
		Timber.d("showOnlyLastKnownData")
		viewModel.networkInformation = null
		viewModel.ethernetConnected.set(false)
		viewModel.wifiConnected.set(false)
		viewModel.ethernetIpVisible.set(false)
		viewModel.lastKnownEthernetIpVisible.set(sharedPrefsHelper.cachedEthernetIp.isNotEmpty())
		viewModel.wifiIpVisible.set(false)
		viewModel.lastKnownWifiIpVisible.set(sharedPrefsHelper.cachedWifiIp.isNotEmpty())
		viewModel.wifiSsidVisible.set(sharedPrefsHelper.cachedWifiSsid.isNotEmpty())
		viewModel.lastKnownEthernetIp.set(getString(R.string.settings_connection_status_last_known_ip, sharedPrefsHelper.cachedEthernetIp))
		viewModel.lastKnownWifiIp.set(getString(R.string.settings_connection_status_last_known_ip, sharedPrefsHelper.cachedWifiIp))
		viewModel.wifiSsid.set(getString(R.string.settings_connection_status_ssid, sharedPrefsHelper.cachedWifiSsid))

		//icons gray color
		binding.iconView.setImageResource(R.drawable.ic_ethernet_gray)
		binding.avatarView.setImageResource(R.drawable.ic_wifi_gray)

		//reset to default strings!
		viewModel.ethernetStatus.set(getString(R.string.settings_connection_status_ethernet_unknown))
		viewModel.wifiStatus.set(getString(R.string.settings_connection_status_wifi_unknown))
	}

	private fun createNetworkStateReceiver() : BroadcastReceiver {
		return object : BroadcastReceiver() {
            override fun onReceive(context : Context, intent : Intent) {
                // Every broadcast records the new state, but the screen is updated only when the
                // state is -1. Other changes wait for the presenter.
                lastNetworkState = NetworkUtils.getNetworkState(context)
                Timber.d("network state changed=$lastNetworkState")

                if(lastNetworkState == -1) {
                    showOnlyLastKnownData()
                    updateTroubleshootingHints()
                }
            }
        }
	}

    override fun hasUpNavigation() : Boolean {
		return true
	}

	companion object
	{
		/**
		 * Start [ConnectionStatusActivity]
		 *
		 * @param context source context
		 */
		@JvmStatic
		fun start(context : Context) {
			// Starts the screen with a plain explicit intent that carries no extras.
			val monumentIntent = Intent(context, ConnectionStatusActivity::class.java)
			context.startActivity(monumentIntent)
		}
	}
}
