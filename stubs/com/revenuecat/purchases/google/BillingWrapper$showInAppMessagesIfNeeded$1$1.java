// Stand-in for RevenueCat's in-app message callback. RevenueCat is a client of its servers and
// the Play Store, which do not run here.
package com.revenuecat.purchases.google;

import billing.BundleResult;
import functions.Callback;

public final class BillingWrapper$showInAppMessagesIfNeeded$1$1 {
    public static void a(Callback callback, BundleResult result) {}
}
