// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import adcore.AdLoadError;

public abstract class FullscreenAdLoadCallback {
    /** Receives the loaded {@link FullscreenAd}. */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
