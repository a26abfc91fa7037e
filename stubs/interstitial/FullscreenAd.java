// Stand-in for Google Mobile Ads' InterstitialAd: loads and shows a placeholder ad.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdContentCallback;
import adcore.AdLoadRequest;
import ads.InterstitialAd;

public class FullscreenAd extends InterstitialAd {
    private AdContentCallback contentCallback;

    private FullscreenAd() {
    }

    /** Answers on the main thread with a loaded placeholder ad. */
    public static void load(Context context, String adUnitId, AdLoadRequest request,
                            FullscreenAdLoadCallback callback) {
        // Never fails to load here, unlike InterstitialAd, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new FullscreenAd()));
    }

    public void setFullScreenContentCallback(AdContentCallback callback) {
        contentCallback = callback;
    }

    /** Reports the ad shown and then dismissed. */
    @Override
    public void show(Activity activity) {
        AdContentCallback callback = contentCallback;
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
