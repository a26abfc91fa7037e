// Stand-in for RevenueCat's Offerings.
package com.revenuecat.purchases;

import java.util.Map;

public final class Offerings {
    private final Map<String, Offering> all;

    Offerings(Map<String, Offering> all) {
        this.all = all;
    }

    /** @return the offering with this id, or null. */
    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
