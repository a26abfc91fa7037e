// Stand-in for Play services' internal connection result handler (not served by any registry here).
package common;

import status.ConnectionStatus;

public interface ConnectionHandler extends ConnectionCallbacks {
    void onConnectionResult(ConnectionStatus status);
}
