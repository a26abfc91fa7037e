/*
 * Receives a purchases query's result together with the purchases it returned.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchases(BillingOutcome result, List<Purchase> purchases);
}
