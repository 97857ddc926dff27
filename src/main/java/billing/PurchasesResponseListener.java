/*
 * Receives the billing result and the purchase list that answer a purchases query.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList);
}
