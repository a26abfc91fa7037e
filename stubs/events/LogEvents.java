// Stand-in for Play Billing's internal log event factory (not served by any registry here).
package events;

import billing.BillingOutcome;
import logging.BillingEvents;

public final class LogEvents {
    public static BillingEvents failure(int reason, int operation, BillingOutcome outcome) {
        return BillingEvents.failure(reason, operation, outcome);
    }
}
