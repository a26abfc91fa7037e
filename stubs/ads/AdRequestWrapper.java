// Stand-in for Mobile Ads' ad request (not served by any registry here).
package ads;

import adclient.AdRequestData;

public class AdRequestWrapper {
    public AdRequestData request;
}
