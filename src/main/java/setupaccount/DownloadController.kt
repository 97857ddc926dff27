/*
 * Declares the two actions the paywall's layout binds to its presenter.
 */
package setupaccount

/**
 * What the paywall's layout calls on its presenter.
 */
interface DownloadController {
    fun onSkipSetup()

    fun cancel()
}
