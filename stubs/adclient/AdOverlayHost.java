// Stand-in for Mobile Ads' internal ad overlay host (not served by any registry here).
package adclient;

import android.view.ViewGroup;

public class AdOverlayHost {
    public ViewGroup container;
}
