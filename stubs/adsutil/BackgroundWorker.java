// Stand-in for Mobile Ads' internal background work item (not served by any registry here).
package adsutil;

public interface BackgroundWorker {
    void process();
}
