/*
 * Plays one short sound effect, only when the sound mode setting equals the default sound mode
 * string; any other setting plays nothing. Each call creates its own MediaPlayer, which resets and
 * releases itself when playback completes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import net.prirenia.pddroadsignquizbrazil.R;

import util.Ordinals;

public class SoundPlayer {

    public static int gameMode = 1;

    public static void playSound(int flag, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String soundModeOption = sharedPref.getString("pref_soundMode", context.getString(R.string.default_sound_mode));
        if (soundModeOption.equals(context.getString(R.string.default_sound_mode))) {
            MediaPlayer mp = null;
            try {
                // Position 0 plays the click, 1 the right answer, 2 the wrong answer
                switch (Ordinals.of(flag)) {
                    case 0:
                        mp = MediaPlayer.create(context, R.raw.click);
                        break;
                    case 1:
                        mp = MediaPlayer.create(context, R.raw.right);
                        break;
                    case 2:
                        mp = MediaPlayer.create(context, R.raw.wrong);
                }

                // If Ordinals.of returns a value other than 0 to 2, mp stays null, and the
                // resulting exception is caught and printed like a failed creation.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
