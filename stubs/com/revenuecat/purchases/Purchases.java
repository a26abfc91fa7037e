// Stand-in for RevenueCat's Purchases: a tiny in-process store, empty and unpaid unless a test sets it.
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Purchases {
    private static volatile Purchases sharedInstance;
    private static final Map<String, Offering> offerings = new ConcurrentHashMap<>();
    private static final Set<String> boughtProductIds = ConcurrentHashMap.newKeySet();
    private static final Set<String> activeEntitlementIds = ConcurrentHashMap.newKeySet();

    public static Purchases configure(PurchasesConfiguration configuration) {
        // The configuration is ignored here, unlike RevenueCat, which takes its API key from it.
        return sharedInstance = new Purchases();
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Purchases is not configured");
        }
        return sharedInstance;
    }

    /**
     * Ignores the level, unlike RevenueCat, which sets its log verbosity.
     */
    public static void setLogLevel(LogLevel level) {
    }

    /** Test hook: holds an offering with one package for the product; a null productId removes it. */
    public static void setOfferingForTest(String offeringId, String productId) {
        if (productId == null) {
            offerings.remove(offeringId);
        } else {
            offerings.put(offeringId, new Offering(Collections.singletonList(new Package(productId))));
        }
    }

    /** Test hook: whether buying the product succeeds; nothing is bought by default. */
    public static void setBoughtForTest(String productId, boolean bought) {
        if (bought) {
            boughtProductIds.add(productId);
        } else {
            boughtProductIds.remove(productId);
        }
    }

    /** Test hook: replaces the active entitlements that restore reports; none by default. */
    public static void setActiveEntitlementsForTest(String... entitlementIds) {
        activeEntitlementIds.clear();
        Collections.addAll(activeEntitlementIds, entitlementIds);
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(new Offerings(new HashMap<>(offerings)));
    }

    /** Completes only for a product a test marked bought. */
    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        String productId = params.pkg.productId;
        if (boughtProductIds.contains(productId)) {
            callback.onCompleted(new StoreTransaction(Collections.singletonList(productId)), customerInfo());
        } else {
            callback.onError(new PurchasesError(), false);
        }
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo());
    }

    private static CustomerInfo customerInfo() {
        Map<String, EntitlementInfo> active = new HashMap<>();
        for (String id : activeEntitlementIds) {
            active.put(id, new EntitlementInfo());
        }
        return new CustomerInfo(new EntitlementInfos(active));
    }
}
