// Stand-in for Mobile Ads' internal pending action (not served by any registry here).
package adtasks;

public interface PendingAction {
    void perform();
}
