// Stand-in for Mobile Ads' reward amount source (not served by any registry here).
package common;

public interface AmountSource {
    int getAmount();

    String getType();
}
