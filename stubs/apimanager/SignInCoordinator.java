// Stand-in for Play services' internal sign-in coordinator (not served by any registry here).
package apimanager;

import java.util.Set;
import com.google.android.gms.common.api.Scope;
import signinclient.SignInClientApi;
import signinclient.SignInSettings;
import v4.ApiDescriptor;

public class SignInCoordinator {
    public static ApiDescriptor.ClientBuilder<? extends SignInClientApi, SignInSettings> clientBuilder;
    public SignInCallbacks callbacks;
    public Set<Scope> scopes;
    public SignInClientApi client;
}
