// Stand-in for RevenueCat's acknowledge callback (not served by any registry here).
package com.revenuecat.purchases.google;

import billing.BillingOutcome;
import functions.ResultCallback;

public final class BillingWrapper$acknowledge$1$1 {
    public static void a(ResultCallback callback, String token, BillingOutcome outcome) {}
}
