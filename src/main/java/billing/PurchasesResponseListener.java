/*
 * Callback receiving a BillingResult with the queried Purchase list.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> list);
}
