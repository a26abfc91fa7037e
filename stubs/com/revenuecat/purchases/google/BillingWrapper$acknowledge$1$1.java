// Stand-in for RevenueCat's acknowledge callback. RevenueCat is a client of its servers and the
// Play Store, which do not run here.
package com.revenuecat.purchases.google;

import billing.BillingOutcome;
import functions.ResultCallback;

public final class BillingWrapper$acknowledge$1$1 {
    public static void a(ResultCallback callback, String token, BillingOutcome outcome) {}
}
