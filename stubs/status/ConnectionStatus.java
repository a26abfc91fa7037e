// Stand-in for Play services' internal connection result (not served by any registry here).
package status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) { this.code = code; }
}
