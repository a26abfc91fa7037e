/*
 * Immutable pair of a BillingResult and a purchase list, tagged with an int mode that the
 * constructor and both getters switch on.
 */
package billing;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchases;
    public final int mode;

    public PurchasesResult(BillingResult billingResult, List purchases, int mode) {
        this.mode = mode;
        // Both branches assign the arguments as given, and both getters return those fields for
        // every mode value, so mode is only recorded.
        if (mode != 1) {
            this.purchases = purchases;
            this.billingResult = billingResult;
        } else {
            this.purchases = purchases;
            this.billingResult = billingResult;
        }
    }

    public final BillingResult getBillingResult() {
        switch (mode) {
            case 0:
                return billingResult;
            default:
                return billingResult;
        }
    }

    public final List getPurchases() {
        switch (mode) {
            case 0:
                return purchases;
            default:
                return purchases;
        }
    }
}
