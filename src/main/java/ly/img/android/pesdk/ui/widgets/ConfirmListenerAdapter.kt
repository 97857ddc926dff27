/*
 * Adapts a (Boolean) -> Unit closure to ConfirmationOverlay's result callback, forwarding each
 * result unchanged.
 */
package ly.img.android.pesdk.ui.widgets

class ConfirmListenerAdapter internal constructor(private val listener: (Boolean) -> Unit)
: ConfirmationOverlay.ConfirmResultCallback {

    override fun onResult(confirmed: Boolean) {
        listener.invoke(confirmed)
    }
}
