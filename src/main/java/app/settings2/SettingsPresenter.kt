/*
 * Drives a connection-status settings screen. On attach it subscribes an observer to
 * ConnectionStatusBus that passes each status string to the view, and disposes it on detach.
 * fetchDeviceSettings polls the device's settings endpoint on the io scheduler and handles results
 * on the main thread: each response goes into the view model, its non-empty IPs and SSID are
 * cached in preferences, and, while a view is attached, updateNetworkInfo turns it into formatted
 * view-model strings and view updates. A failure marks the screen disconnected and restarts
 * polling.
 */
package app.settings2

import app.base.view.BasePresenter
import executors.BackgroundExecutor
import logging.Logger
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util.ValueObserver
import com.elmera.android.R
import com.elmera.commons.model.network.NetworkInformation
import connection.ConnectionStatusBus
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SettingsPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val viewModel: ConnectionStatusViewModel,
) : BasePresenter<ConnectionStatusView>() {

    companion object

    /**
     * Created only in attachView, so calling detachView before any attachView throws because this
     * lateinit is uninitialised.
     */
    private lateinit var connectionObserver: ValueObserver<String>

    override fun attachView(view: ConnectionStatusView) {
        super.attachView(view)
        createConnectionObserver()
        val bus = ConnectionStatusBus.getInstance()
        bus.subscribe(connectionObserver)
    }

    override fun detachView() {
        super.detachView()
        connectionObserver.dispose()
    }

    private fun createConnectionObserver() {
        connectionObserver = object : ValueObserver<String>() {
            override fun onValue(status: String) {
                // Safe call: a status that arrives while no view is attached is dropped.
                getView()?.setConnectionStatus(status)
            }
        }
    }

    fun fetchDeviceSettings() {
        // Polls the device settings every 5 seconds; a failed request is retried after 5 seconds
        val interval = Flowable.interval(0, 5, TimeUnit.SECONDS)
        // The interval fires at once and then every 5 seconds; each tick makes one getSettings
        // request whose result is passed on.
        addDisposable(interval.flatMapSingle {
            networkHelper.getAddressStore().getApiService().getSettings()
        }.subscribeOn(Schedulers.io()).observeOn(
            BackgroundExecutor.mainThread()
        ).doOnError {
            Logger.error(it, "Failed to get device settings")
            viewModel.setNetworkInformation(null)
            getView()?.showOnlyLastKnownData()
            getView()?.updateTroubleshootingHints()
            getView().setConnectionStatus("Disconnected")
        }.retryWhen {
            // Each error resubscribes the whole chain after the delay, so the interval restarts at
            // tick 0 and a request goes out immediately; the subscriber never receives the error.
            it.delay(5, TimeUnit.SECONDS)
        }.subscribe { getSettingsResponse ->
            viewModel.setNetworkInformation(getSettingsResponse.networkInformation)
            val ethernetIpAddress = getSettingsResponse.networkInformation.ethernetIp
            val wifiIpAddress = getSettingsResponse.networkInformation.wifiIp
            val wifiSSID = getSettingsResponse.networkInformation.wifiSsid
            Logger.info("Device settings: ethernetIp=$ethernetIpAddress,wifiIp=$wifiIpAddress, wifiSsid=$wifiSSID")
            // Empty values are not cached, so a last-known value stays in place when an interface
            // reports nothing.
            if (ethernetIpAddress.isNotEmpty()) {
                sharedPrefsHelper.setCachedEthernetIp(ethernetIpAddress)
            }
            if (wifiIpAddress.isNotEmpty()) {
                sharedPrefsHelper.setCachedWifiIp(wifiIpAddress)
            }
            if (wifiSSID.isNotEmpty()) {
                sharedPrefsHelper.setCachedWifiSsid(wifiSSID)
            }
            // The caching above runs even with no view attached; only the UI update is skipped.
            if (!isViewAttached) {
                return@subscribe
            }
            val networkInformation = getSettingsResponse.networkInformation
            updateNetworkInfo(networkInformation)
            getView().setConnectionStatus("Connected")
        })
    }

    fun updateNetworkInfo(networkInformation: NetworkInformation) {
        val view = getView()
        val ethernetIp = networkInformation.ethernetIp
        val wifiIp = networkInformation.wifiIp
        val ssid = networkInformation.wifiSsid
        view.updateNetworkFlags(
            ethernetIpAddress = ethernetIp,
            wifiIpAddress = wifiIp,
            wifiSSID = ssid,
        )
        viewModel.ethernetConnected().setValue(networkInformation.isEthernetConnected)
        viewModel.wifiConnected().setValue(networkInformation.isWifiConnected)
        // Connected shows the live IP from this response; disconnected shows the last known IP
        // from preferences, which fetchDeviceSettings has just refreshed for any non-empty value.
        if (networkInformation.isEthernetConnected) {
            viewModel.ethernetStatus().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_ethernet_connected)
            )
            val text = getView().getActivity().getString(R.string.settings_connection_status_ip, networkInformation.ethernetIp)
            viewModel.ethernetIp().setValue(
                text
            )
        } else {
            viewModel.ethernetStatus().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_ethernet_disconnected)
            )
            viewModel.lastKnownEthernetIp().setValue(
                getView().getActivity().getString(
                    R.string.settings_connection_status_last_known_ip,
                    sharedPrefsHelper.getCachedEthernetIp()
                )
            )
        }
        if (networkInformation.isWifiConnected) {
            viewModel.wifiStatus().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_wifi_connected)
            )
            viewModel.wifiIp().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_ip, networkInformation.wifiIp)
            )
            viewModel.wifiSsid().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_ssid, networkInformation.wifiSsid)
            )
        } else {
            viewModel.wifiStatus().setValue(
                getView().getActivity().getString(R.string.settings_connection_status_wifi_disconnected)
            )
            viewModel.lastKnownWifiIp().setValue(
                getView().getActivity().getString(
                    R.string.settings_connection_status_last_known_ip,
                    sharedPrefsHelper.getCachedWifiIp()
                )
            )
            // With Wi-Fi down the SSID line is filled from the cached SSID, using the same format
            // string as when connected.
            viewModel.wifiSsid().setValue(
                getView().getActivity().getString(
                    R.string.settings_connection_status_ssid,
                    sharedPrefsHelper.getCachedWifiSsid()
                )
            )
        }
        // Icons and troubleshooting hints are refreshed last, after all view-model values for this
        // response are set.
        getView().updateNetworkIcons(
            networkInformation.isEthernetConnected,
            networkInformation.isWifiConnected
        )
        getView().updateTroubleshootingHints()
    }
}
