// Stand-in for Play services' internal sign-in options (not served by any registry here).
package signinclient;

public class SignInSettings {}
