// Stand-in for Mobile Ads' internal ad utilities (not served by any registry here).
package adsutil;

import android.net.Uri;
import com.google.android.gms.internal.ads.zzfqv;

public class AdUtil {
    public static zzfqv shared;

    public static Object fromUri(Uri uri) { return uri; }
}
