// Stand-in for the SDK component registry's marker type (not served by any registry here).
package components;

public interface Component {}
