/*
 * Callback receiving a BillingResult with a list of Purchase objects.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    public void onPurchasesUpdated(BillingResult billingResult,
            List<Purchase> purchases);
}
