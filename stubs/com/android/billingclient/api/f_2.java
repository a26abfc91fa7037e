// Stand-in for Play Billing's internal service connection. Play Billing is a client of the Play
// Store's billing service, which does not run here, and no served build holds this obfuscated
// internal under this name.
package com.android.billingclient.api;

import billing.BillingOutcome;

public class f_2 {
    public final Object a = new Object();
    public boolean b;
    public b_2 d;

    public void a(BillingOutcome outcome) {}
}
