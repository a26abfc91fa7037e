// Stand-in for Mobile Ads' internal overlay background setter (not served by any registry here).
package overlay;

import android.app.Activity;

public class BackgroundSetter {
    public Owner owner;

    public static class Owner {
        public Activity activity;
    }
}
