// Stand-in for Play services' internal connection task (not served by any registry here).
package common;

public class ConnectionTask {
    public ConnectionCallbacks callbacks;
}
