// Stand-in for Mobile Ads' internal view signal source (not served by any registry here).
package adsignals;

public interface ViewSignalSource {
    Object getViewSignals();
}
