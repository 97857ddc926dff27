/*
 * Callbacks for billing setup finishing with a result and for losing the service connection.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    public void onBillingSetupFinished(BillingResult result);
    public void onBillingServiceDisconnected();
}
