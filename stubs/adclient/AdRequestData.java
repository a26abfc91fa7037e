// Stand-in for Mobile Ads' internal ad request parcel (not served by any registry here).
package adclient;

public class AdRequestData {}
