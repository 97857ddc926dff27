/*
 * Adapts a (Boolean) -> Unit closure to InfoOverlay's result callback, forwarding each result
 * unchanged.
 */
package ly.img.android.pesdk.ui.widgets

class InfoListenerAdapter internal constructor(private val listener: (Boolean) -> Unit)
: InfoOverlay.InfoResultCallback {

    override fun onResult(confirmed: Boolean) {
        listener.invoke(confirmed)
    }
}
