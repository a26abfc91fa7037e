// Stand-in for Play Billing's internal result constants (not served by any registry here).
package com.android.billingclient.api;

import billing.BillingOutcome;

public final class g_2 {
    public static final BillingOutcome a = new BillingOutcome();
    public static final BillingOutcome i = new BillingOutcome();
    public static final BillingOutcome k = new BillingOutcome();
}
