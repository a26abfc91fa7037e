// Stand-in for Mobile Ads' internal service registry (not served by any registry here).
package adsinternal;

import adsutil.AdUtil;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public AdUtil adUtil;
}
