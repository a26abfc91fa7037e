// Stand-in for Mobile Ads' internal signal collector (not served by any registry here).
package tagging;

public class SignalCollector {
    public Consumer consumer;

    public interface Consumer {
        void zzb(Object signals);
    }
}
