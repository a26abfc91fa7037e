// Stand-in for RevenueCat's StoreTransaction.
package com.revenuecat.purchases.models;

import java.util.List;

public final class StoreTransaction {
    private final List<String> productIds;

    public StoreTransaction(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
