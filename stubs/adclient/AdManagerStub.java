// Stand-in for Mobile Ads' internal ad manager (not served by any registry here).
package adclient;

public class AdManagerStub {
    public AdEventListener adListener;
}
