package app.ui;

import android.util.Log;

import adcore.AdContentCallback;
import adcore.AdFailure;

/**
 * Ties a shown ad's lifecycle back to the loader that holds it.
 */
public class FullScreenCallback extends AdContentCallback {
    public final InterstitialAdLoader owner;

    /**
     * Both dismissal and a failed show start loading the next ad, so one is ready for the next
     * show.
     */
    @Override
    public void onDismissed() {
        // Called when fullscreen content is dismissed.
        owner.loadAd();
        Log.d("PDDRoadSignBrazil", "The ad was dismissed.");
    }


    @Override
    public void onFailedToShow(AdFailure adError) {
        // Called when fullscreen content failed to show.
        owner.loadAd();
        Log.d("PDDRoadSignBrazil", "The ad failed to show.");
    }

    @Override
    public void onShown() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.interstitialAd = null;
        Log.d("PDDRoadSignBrazil", "The ad was shown.");
    }

    public FullScreenCallback(InterstitialAdLoader adLoader) {
        this.owner = adLoader;
    }
}
