/*
 * Holds the main activity and its private app_sharedpreferences store for the purchase callbacks,
 * and asks the shared Purchases instance for offerings at construction. OfferingsCallback later
 * fills adPackage, which stays null until then; any exception from starting the request is
 * dropped.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.revenuecat.purchases.Purchases;

import net.prirenia.pddroadsignquizbrazil.MainActivity;

public class AdsPurchaseManager {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public com.revenuecat.purchases.Package adPackage = null;

    public AdsPurchaseManager(MainActivity _activity) {
        activity = _activity;
        preferences = _activity.getSharedPreferences("app_sharedpreferences", Context.MODE_PRIVATE);
        try {
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this));
        } catch (Exception ignored) {

        }
    }

}
