package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Holds the listener that purchase updates are delivered to; null when none is set. */
public class PurchasesUpdatedReceiver {
    /**
     * This field is public and mutable, so it may be set or cleared at any time; check it for null
     * before each call.
     */
    public Listener listener;

    /** Receives an update's result and the purchases it changed, which may be null. */
    public interface Listener {
        void onPurchasesUpdated(BillingOutcome result, List<Purchase> purchases);
    }
}
