// Stand-in for Mobile Ads' internal initialization client (not served by any registry here).
package adclient;

import com.google.android.gms.internal.ads.zzbmh;

public class InitializationStub {
    public zzbmh statusListener;
}
