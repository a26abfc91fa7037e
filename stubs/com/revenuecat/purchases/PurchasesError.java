// Stand-in for RevenueCat's PurchasesError.
package com.revenuecat.purchases;

public final class PurchasesError {
}
