// Stand-in for Play services' internal API manager client callbacks (not served by any registry here).
package apimanager;

import java.util.Set;
import clientcore.AccountAccess;
import clientcore.RemoteClient;
import com.google.android.gms.common.api.Scope;
import connection.ConnectionStatus;

public class ClientCallbacks implements SignInCallbacks {
    public AccountAccess accountAccess;
    public Set<Scope> scopes;
    public boolean connected;
    public RemoteClient client;

    public void reportFailure(ConnectionStatus status) {}
}
