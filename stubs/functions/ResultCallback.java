// Stand-in for a Kotlin function type (not served by any registry here).
package functions;

public interface ResultCallback {}
