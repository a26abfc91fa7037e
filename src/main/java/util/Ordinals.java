package util;

/**
 * Maps the sound flags passed to SoundPlayer.playSound to their positions: 1 click, 2 right
 * answer, 3 wrong answer give 0, 1, 2; any other flag gives -1.
 */
public class Ordinals {

    public static int of(int flag) {
        // For example, flag 2 gives 1, while flags 0 and 4 give -1, so check the result before
        // indexing.
        return flag >= 1 && flag <= 3 ? flag - 1 : -1;
    }
}
