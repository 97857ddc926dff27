/*
 * The actions the paywall's code asks the screen to take.
 */
package paywall

import app.base.view.ActivityView

/**
 * The setup paywall: it offers the subscription trial before setup goes on.
 */
interface PaywallView : ActivityView {
    fun showCancelDialog()

    fun startPurchase()
}
