// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package adcore;

public abstract class AdContentCallback {
    public void onDismissed() {
    }

    public void onFailedToShow(AdFailure error) {
    }

    public void onShown() {
    }
}
