// Stand-in for Mobile Ads' internal ad loader (not served by any registry here).
package adclient;

public class AdLoaderStub {
    public AdManagerStub owner;
}
