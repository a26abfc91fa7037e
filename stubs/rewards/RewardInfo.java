// Stand-in for Mobile Ads' reward item (not served by any registry here).
package rewards;

public interface RewardInfo {
    int getAmount();

    String getType();
}
