// Stand-in for Google UMP's UserMessagingPlatform: one consent state per process, no form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.ConsentInfo;
import consent.ConsentRequest;

public final class UserMessagingPlatform {
    private static final ConsentInfo CONSENT_INFO = new ConsentInfo();

    public static ConsentInfo getConsentInformation(Context context) {
        return CONSENT_INFO;
    }

    /** No form is ever required, so the listener is told at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentRequest.OnCompleteListener listener) {
        listener.onComplete(null);
    }
}
