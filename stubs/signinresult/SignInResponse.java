// Stand-in for Play services' internal sign-in response (not served by any registry here).
package signinresult;

import clientcore.AccountResolution;
import connection.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus connectionStatus;
    public AccountResolution accountResolution;
}
