/*
 * Wraps one Play Billing client whose connection follows the app: onForeground connects if needed,
 * and onBackground closes the client and builds a fresh one. Purchase tokens and response codes
 * arrive as posted LiveData values on two separate streams, while queryProduct answers through a
 * callback.
 */
package storage

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.UserStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * The paywall's billing client over Play Billing. Purchase tokens and failed response codes are
 * posted to LiveData; nothing counts as paid until the billing service reports a purchase.
 */
class FileStorage(context: Context, userStatus: UserStatus) : PurchasesUpdatedListener {

    private val tokenLiveData = MutableLiveData<String>()
    /**
     * Carries billing response codes from failed setup, from product lookups that returned no
     * details, and from purchase updates that did not succeed.
     */
    private val statusLiveData = MutableLiveData<Int?>()
    private val appContext = context.applicationContext
    private var billingClient = newClient()

    /**
     * Each client reports purchase updates to this object; the library will not build a client
     * without pending purchases enabled.
     */
    private fun newClient() = BillingClient.newBuilder(appContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * The app came to the foreground: connect to the billing service unless connected.
     */
    fun onForeground(activity: Activity?) {
        if (!billingClient.isReady) {
            connect()
        }
    }

    /**
     * The app went to the background: the connection is closed; a closed client is not reused.
     */
    fun onBackground() {
        billingClient.endConnection()
        billingClient = newClient()
    }

    fun getTokenLiveData(): LiveData<String> = tokenLiveData

    fun getStatusLiveData(): LiveData<Int?> = statusLiveData

    fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A successful setup posts nothing; any other code goes to the status stream.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    statusLiveData.postValue(result.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Hands the token of the owned subscription with this product id to the callback, or null.
     */
    fun queryProduct(productId: String, callback: (String?) -> Unit) {
        // Asks only for subscriptions. The first owned purchase that lists productId supplies the
        // token, and if none does, the callback gets null.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            callback(purchases.firstOrNull { productId in it.skus }?.purchaseToken)
        }
    }

    fun launchPurchase(activity: Activity, productId: String) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(productId))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, skuDetails ->
            val details = skuDetails?.firstOrNull()
            // When there are no details, whether the lookup failed or found no such product, the
            // lookup's response code is posted and no purchase screen opens.
            if (details == null) {
                statusLiveData.postValue(result.responseCode)
            } else {
                billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details).build())
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Each token is posted separately. LiveData keeps only the last value posted before
            // the main thread runs, so observers may see only the last of several purchases.
            purchases.forEach { tokenLiveData.postValue(it.purchaseToken) }
        } else {
            // A cancelled purchase, an error, or OK with no purchase list all post the response
            // code.
            statusLiveData.postValue(result.responseCode)
        }
    }
}
