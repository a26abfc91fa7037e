// Stand-in for Google Mobile Ads' internal client config: reads feature flags.
package mobileads;

import com.google.android.gms.internal.ads.zzbdc;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Boolean zza(zzbdc.Flag flag) {
            return flag.value;
        }
    }
}
