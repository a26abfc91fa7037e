/*
 * Handles a finished purchase for AdsPurchaseManager. When the transaction's first product id
 * matches the ad-removal product id string, it stores that id as true in the shared preferences.
 * It then thanks the user with a toast and asks the activity to remove its ad-removal item. Errors
 * and other products change nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import net.prirenia.pddroadsignquizbrazil.R;

public class PurchaseCompletedCallback implements PurchaseCallback {
    public final AdsPurchaseManager owner;

    @Override
    public void onError(PurchasesError error, boolean userCancelled) {

    }

    @Override
    public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
        // Only the first product id of the transaction is checked.
        String productId = storeTransaction.getProductIds().get(0);
        try {
            if (productId.equals(owner.activity.getString(R.string.product_id_off_ads))) {
                // The product id string doubles as the preference key, so the flag is stored under
                // the product id itself.
                String offAds = owner.activity.getString(R.string.product_id_off_ads);
                SharedPreferences.Editor editor = owner.preferences.edit();
                editor.putBoolean(offAds, true);
                editor.apply();

                Toast.makeText(owner.activity, R.string.the_advertisement_has_been_removed_thank_you, Toast.LENGTH_LONG).show();
                owner.activity.removeOffAdsItem();
            }
        } catch (Exception ignored) {

        }
    }

    public PurchaseCompletedCallback(AdsPurchaseManager owner) {
        this.owner = owner;
    }
}
