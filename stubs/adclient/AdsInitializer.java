// Stand-in for Google Mobile Ads' internal SDK initializer: a lock and an initialize hook.
package adclient;

import android.content.Context;

public class AdsInitializer {
    /** Held while initializing, so initialization never overlaps other work on the SDK. */
    public final Object lock = new Object();

    public void initialize(Context context) {
    }
}
