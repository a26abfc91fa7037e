// Stand-in for Google Mobile Ads' InterstitialAd as the app shows it.
package ads;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
