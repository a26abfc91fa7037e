// Stand-in for Mobile Ads' base ad view (not served by any registry here).
package ads;

import android.content.Context;
import android.widget.FrameLayout;
import adclient.AdRequestData;

public class AdFrame extends FrameLayout {
    public Delegate delegate;

    public AdFrame(Context context) { super(context); }

    public interface Delegate {
        void loadAd(AdRequestData request);
    }
}
