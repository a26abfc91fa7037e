// Stand-in for Play services' internal resolve-account response (not served by any registry here).
package clientcore;

import connection.ConnectionStatus;

public class AccountResolution {
    public ConnectionStatus status;
    public AccountAccess accountAccess;

    public AccountAccess getAccountAccess() { return accountAccess; }
}
