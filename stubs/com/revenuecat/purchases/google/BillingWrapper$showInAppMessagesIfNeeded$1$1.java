// Stand-in for RevenueCat's in-app message callback (not served by any registry here).
package com.revenuecat.purchases.google;

import billing.BundleResult;
import functions.Callback;

public final class BillingWrapper$showInAppMessagesIfNeeded$1$1 {
    public static void a(Callback callback, BundleResult result) {}
}
