// Stand-in for Play Billing's internal result constants. Play Billing is a client of the Play
// Store's billing service, which does not run here, and no served build holds this obfuscated
// internal under this name.
package com.android.billingclient.api;

import billing.BillingOutcome;

public final class g_2 {
    public static final BillingOutcome a = new BillingOutcome();
    public static final BillingOutcome i = new BillingOutcome();
    public static final BillingOutcome k = new BillingOutcome();
}
