// Stand-in for Play services' internal API client (not served by any registry here).
package clientcore;

import java.util.Set;
import com.google.android.gms.common.api.Scope;

public interface RemoteClient {
    void getRemoteService(AccountAccess access, Set<Scope> scopes);

    void disconnect();
}
