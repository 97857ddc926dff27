/*
 * Implemented by the screen whose password layout binds its button to onSetupClicked.
 */
package wifisetup

/**
 * What the Wi-Fi password layout calls when its button is pressed.
 */
interface WifiHandler {
    fun onSetupClicked()
}
