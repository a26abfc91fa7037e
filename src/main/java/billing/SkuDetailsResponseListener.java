/*
 * Callback receiving a BillingResult with a list of d_2 entries.
 */
package billing;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<com.android.billingclient.api.d_2> list);
}
