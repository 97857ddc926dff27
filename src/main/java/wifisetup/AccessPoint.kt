package wifisetup

/**
 * A Wi-Fi network the device found, with its signal level from 0 to 9.
 */
data class AccessPoint(val ssid: String, val rssi: Int)
