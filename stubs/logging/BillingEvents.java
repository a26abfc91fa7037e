// Stand-in for Play Billing's internal log event factory (not served by any registry here).
package logging;

import billing.BillingOutcome;

public final class BillingEvents {
    public static BillingEvents failure(int reason, int operation, BillingOutcome outcome) { return new BillingEvents(); }

    public static BillingEvents success(int operation) { return new BillingEvents(); }
}
