/*
 * One action, bound from the email layout, that submits the typed email.
 */
package accountsetup

/**
 * What the email screen's layout calls on its presenter.
 */
interface EmailSubmitContract {
    fun submitEmail()
}
