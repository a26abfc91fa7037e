/*
 * Serves as both RewardInfo and AmountSource, always reporting amount 1 and the same fixed type
 * string.
 */
package billing;

import common.AmountSource;
import rewards.RewardInfo;

public class ConstantAmountType implements RewardInfo, AmountSource {
    public ConstantAmountType(int i) {
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
