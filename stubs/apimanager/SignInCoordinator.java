// Stand-in for Play services' internal sign-in coordinator (not served by any registry here).
package apimanager;

import java.util.Set;
import com.google.android.gms.common.api.Scope;
import signinclient.SignInClientApi;

public class SignInCoordinator {
    public SignInCallbacks callbacks;
    public Set<Scope> scopes;
    public SignInClientApi client;
}
