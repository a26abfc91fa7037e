// Stand-in for Google UMP's ConsentInformation: consent counts as gathered after the first update.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

public class ConsentInfo {
    private volatile boolean gathered;

    /** Consent is gathered at once, with no form needed. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         SuccessListener onSuccess, FailureListener onFailure) {
        // Never fails here; UMP can call onFailure.
        gathered = true;
        onSuccess.onSuccess();
    }

    public boolean canRequestAds() {
        return gathered;
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public interface FailureListener {
        void onFailure(ConsentError error);
    }
}
