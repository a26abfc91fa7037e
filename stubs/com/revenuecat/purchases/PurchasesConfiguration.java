// Stand-in for RevenueCat's PurchasesConfiguration: the key is not used.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    public static final class Builder {
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
