/*
 * Receives offerings for AdsPurchaseManager and stores the first available package of the offering
 * keyed "ads" as its adPackage. Without that offering, with an empty package list, or on error,
 * adPackage is left unchanged.
 */
package app.ui;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

public class OfferingsCallback implements ReceiveOfferingsCallback {

    public final AdsPurchaseManager owner;

    @Override
    public void onReceived(Offerings offerings) {
        try {
            if (offerings.get("ads") != null) {
                owner.adPackage = offerings.get("ads").getAvailablePackages().get(0);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onError(PurchasesError error) {

    }

    public OfferingsCallback(AdsPurchaseManager owner) {
        this.owner = owner;
    }
}
