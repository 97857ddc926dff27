/*
 * Exposes the user name that the PIN reset layout binds to through its presenter.
 */
package app.pinreset

/**
 * What the PIN reset screen's layout reads from its presenter.
 */
interface PinResetPresenterContract {
    fun getUserName(): String
}
