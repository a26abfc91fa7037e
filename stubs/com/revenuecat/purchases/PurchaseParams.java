// Stand-in for RevenueCat's PurchaseParams.
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {
    final Package pkg;

    private PurchaseParams(Package pkg) {
        this.pkg = pkg;
    }

    public static final class Builder {
        private final Package pkg;

        /**
         * Activity ignored here; RevenueCat uses it for checkout.
         */
        public Builder(Activity activity, Package pkg) {
            this.pkg = pkg;
        }

        public PurchaseParams build() {
            return new PurchaseParams(pkg);
        }
    }
}
