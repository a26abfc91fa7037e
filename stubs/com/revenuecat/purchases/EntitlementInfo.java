// Stand-in for RevenueCat's EntitlementInfo.
package com.revenuecat.purchases;

public final class EntitlementInfo {
}
