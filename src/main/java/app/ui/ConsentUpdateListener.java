/*
 * Runs when a consent update request completes. An error is only logged as code and message, and
 * ads are started through AdsInitializer whenever the stored consent information allows ad
 * requests, whether or not an error came.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import consent.ConsentError;
import consent.ConsentRequest;

public final class ConsentUpdateListener implements ConsentRequest.OnCompleteListener {
    public final Activity activity;

    @Override
    public final void onComplete(ConsentError consentError) {
        if (consentError != null) {
            String msg = String.format("%s: %s", consentError.code, consentError.message);
            Log.w("PDDRoadSignBrazil", msg);
        }

        if (AdsInitializer.consentInformation.canRequestAds()) {
            AdsInitializer.initializeAds(activity);
        }
    }


    public ConsentUpdateListener(Activity a) {
        activity = a;
    }
}
