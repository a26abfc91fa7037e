/*
 * Handles the result of restoring purchases for AdsPurchaseManager. Each active entitlement id is
 * saved as true in the shared preferences, then one success toast is shown and the activity's
 * ad-removal item removed. With no entitlements, or none active, the user is told there is nothing
 * to restore, and an error gives an error toast.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Iterator;
import java.util.Map;

import net.prirenia.pddroadsignquizbrazil.R;

public class RestoreCallback implements ReceiveCustomerInfoCallback {

    public final AdsPurchaseManager owner;


    @Override
    public void onReceived(CustomerInfo customerInfo) {
        try {
            EntitlementInfos infos = customerInfo.getEntitlements();
            if (infos != null) {
                Map<String, EntitlementInfo> active = infos.getActive();
                if (active != null && active.size() > 0) {
                    // Each key is written with its own editor and apply, so two active
                    // entitlements give two separate writes; the success toast and the item
                    // removal happen once, after the loop.
                    Iterator<String> it = active.keySet().iterator();
                    while (it.hasNext()) {
                        String entitlementId = it.next();
                        SharedPreferences.Editor editor = owner.preferences.edit();
                        editor.putBoolean(entitlementId, true);
                        editor.apply();
                    }
                    Toast.makeText(owner.activity, R.string.successfully, Toast.LENGTH_LONG).show();
                    owner.activity.removeOffAdsItem();
                }
                else {
                    Toast.makeText(owner.activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
                }
            }
            else {
                Toast.makeText(owner.activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onError(PurchasesError error) {
        // Exceptions from showing the toast are dropped here, as they are in onReceived.
        try {
            Toast.makeText(owner.activity, R.string.error, Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {

        }
    }

    public RestoreCallback(AdsPurchaseManager owner) {
        this.owner = owner;
    }
}
