package util;

/**
 * Picks the interstitial ad block for a game mode: the classic mode (1) uses the first block (0),
 * the yes/no mode (2) the second (1).
 */
public class AdVariantHelper {

    public static int selectVariant(int gameMode) {
        return gameMode == 2 ? 1 : 0;
    }
}
