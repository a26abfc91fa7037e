// Stand-in for RevenueCat's Package: names the product it sells.
package com.revenuecat.purchases;

public final class Package {
    final String productId;

    Package(String productId) {
        this.productId = productId;
    }
}
