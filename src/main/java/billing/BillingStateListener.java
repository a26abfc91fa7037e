package billing;

/** Callbacks for the billing connection state. */
public interface BillingStateListener {

    /**
     * Receives the result of setting up the billing connection.
     */
    void onBillingSetupFinished(BillingOutcome billingResult);

    /**
     * Called when the billing service connection is lost.
     */
    void onBillingServiceDisconnected();
}
