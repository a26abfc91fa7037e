// Stand-in for Play services' internal connection result (not served by any registry here).
package connection;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) { this.code = code; }

    public boolean isSuccess() { return code == 0; }

    @Override
    public String toString() { return "ConnectionStatus{code=" + code + "}"; }
}
