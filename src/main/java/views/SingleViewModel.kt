/*
 * Implemented by screens whose layout binds to isWifiConnected and onButtonClick.
 */
package views

/**
 * A screen that needs the phone on Wi-Fi: its layout shows the content or a Wi-Fi notice with a
 * button.
 */
interface SingleViewModel {
    fun isWifiConnected(): Boolean

    fun onButtonClick()
}
