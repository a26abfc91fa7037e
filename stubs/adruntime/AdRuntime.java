// Stand-in for Mobile Ads' internal runtime singleton (not served by any registry here).
package adruntime;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public ErrorReporter errorReporter = (error, where) -> {};

    public interface ErrorReporter {
        void zzw(Throwable error, String where);
    }
}
