/*
 * Receives the billing result and the list of SkuDetails returned for a details query.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface SkuDetailsResponseListener {
    public void onSkuDetailsResponse(BillingResult result, List<com.android.billingclient.api.SkuDetails> skus);
}
