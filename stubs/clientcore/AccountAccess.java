// Stand-in for Play services' internal account accessor (not served by any registry here).
package clientcore;

public class AccountAccess {}
