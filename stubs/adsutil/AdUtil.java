// Stand-in for Mobile Ads' internal ad utilities (not served by any registry here).
package adsutil;

import android.net.Uri;

public class AdUtil {
    public static Object fromUri(Uri uri) { return uri; }
}
