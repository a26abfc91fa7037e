/*
 * Callback receiving a BillingResult with a list of PurchaseHistoryRecord entries.
 */
package billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list);
}
