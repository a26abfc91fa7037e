// Stand-in for Play services' internal sign-in client (not served by any registry here).
package signinclient;

import clientcore.RemoteClient;

public interface SignInClientApi extends RemoteClient {}
