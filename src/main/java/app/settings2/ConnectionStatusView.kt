/*
 * Display operations for the connection state: a status text, a hints refresh, per-interface
 * addresses and SSID, the interface icons, and a fallback that shows only last-known data.
 */
package app.settings2

import app.base.view.BaseView

/**
 * The connection status screen as its presenter (settings2.SettingsPresenter) drives it;
 * implemented by ConnectionStatusActivity.
 */
interface ConnectionStatusView : BaseView {
    fun setConnectionStatus(status: String)

    fun updateTroubleshootingHints()

    fun updateNetworkFlags(ethernetIpAddress: String, wifiIpAddress: String, wifiSSID: String)

    fun updateNetworkIcons(isEthernetConnected: Boolean, isWifiConnected: Boolean)

    fun showOnlyLastKnownData()
}
