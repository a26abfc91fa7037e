/*
 * Keeps at most one loaded full-screen ad. loadAd clears interstitialAd and starts a load, and the
 * load callback stores the result and attaches a FullScreenCallback. That callback clears the ad
 * once shown and calls loadAd again after a dismissal or a failed show. The constructor starts the
 * first load.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import adcore.AdLoadError;
import adcore.AdLoadRequest;
import interstitial.FullscreenAd;
import interstitial.FullscreenAdLoadCallback;

public class InterstitialAdLoader {
    public Activity activity;
    public FullscreenAd interstitialAd = null;
    public String adUnitId;

    public final void loadAd() {
        // Clearing first means the previous ad is never shown while a new one loads; if starting
        // the load throws, the exception is dropped and the field stays null.
        interstitialAd = null;
        try {
            AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
            FullscreenAd.load(activity, adUnitId, adRequest, new FullscreenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdLoadError loadAdError) {
                    interstitialAd = null;
                    Log.i("PDDRoadSignBrazil", loadAdError.message);
                }

                @Override
                public void onAdLoaded(Object ad) {
                    FullscreenAd loadedAd = (FullscreenAd) ad;
                    interstitialAd = loadedAd;
                    loadedAd.setFullScreenContentCallback(new FullScreenCallback(InterstitialAdLoader.this));
                    Log.i("PDDRoadSignBrazil", "onAdLoaded");
                }
            });
        } catch (Exception ignored) {

        }
    }

    public InterstitialAdLoader(Activity _activity, String _adUnitId) {
        this.activity = _activity;
        this.adUnitId = _adUnitId;
        loadAd();
    }
}
