package billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/** Receives a history query's result together with the records it returned, which may be null. */
public interface PurchaseHistoryListener {
    /**
     * records may be null, so check it before iterating over the list.
     */
    void onPurchaseHistory(BillingOutcome result, List<PurchaseHistoryRecord> records);
}
