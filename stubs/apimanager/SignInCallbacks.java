// Stand-in for Play services' internal sign-in callbacks (not served by any registry here).
package apimanager;

public interface SignInCallbacks {}
