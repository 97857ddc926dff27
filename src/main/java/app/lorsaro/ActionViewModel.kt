/*
 * Presenter calls the verification layout makes: reading the email, continuing, or retrying.
 */
package app.lorsaro

/**
 * What the verification screen's layout calls on its presenter.
 */
interface ActionViewModel {
    fun getEmail(): String

    fun continueSetup()

    fun retry()
}
