// Stand-in for Play services' internal connection callbacks (not served by any registry here).
package common;

public interface ConnectionCallbacks {}
