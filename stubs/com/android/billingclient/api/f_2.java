// Stand-in for Play Billing's internal service connection (not served by any registry here).
package com.android.billingclient.api;

import billing.BillingOutcome;

public class f_2 {
    public final Object a = new Object();
    public boolean b;
    public b_2 d;

    public void a(BillingOutcome outcome) {}
}
