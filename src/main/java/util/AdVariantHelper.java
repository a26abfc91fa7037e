package util;

import net.prirenia.pddroadsignquizbrazil.QuizFragment;

/**
 * Picks the interstitial ad block for a game mode: the classic mode (1) uses the first block (0),
 * the yes/no mode (2) the second (1).
 */
public class AdVariantHelper {

    public static int selectVariant(int gameMode) {
        // Any mode other than yes/no, unknown ones included, gets block 0.
        return gameMode == QuizFragment.GAME_MODE_YES_NO ? 1 : 0;
    }
}
