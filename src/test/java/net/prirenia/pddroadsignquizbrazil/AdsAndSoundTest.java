/*
 * Drives MainActivity's quiz under Robolectric to check when interstitial ads are shown and
 * reloaded and when answer sounds play. startQuiz must run first, since it sets the quiz field
 * that click and playRound read. Answers are given by clicking buttons whose hint does or does not
 * equal the current sign id, and playRound answers right until the results fragment appears.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.SoundPlayer;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdsAndSoundTest {
    private QuizFragment quiz;

    /**
     * Runs before each test so the activity starts in game mode 1, the classic mode, with a
     * configured Purchases client.
     */
    @Before
    public void setUp() {
        SoundPlayer.gameMode = 1;
        Purchases.configure(new PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "key").build());
    }

    /**
     * Idling the main looper after setup runs the work the activity has posted, so the fragment
     * and its ad state are ready before the test reads them.
     */
    private MainActivity startQuiz(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        quiz = (QuizFragment) activity.getFragmentManager().findFragmentById(R.id.quizFragment);
        return activity;
    }

    /**
     * Clicks the first enabled button in a visible row whose hint equals the current sign id when
     * right is true, or differs from it when false; the hint is the sign id that answer stands
     * for.
     */
    private void click(boolean right) {
        for (LinearLayout row : quiz.answerRows)
            for (int i = 0; i < row.getChildCount(); i++) {
                Button b = (Button) row.getChildAt(i);
                if (row.getVisibility() == View.VISIBLE && b.isEnabled() && right == quiz.currentSignId.equals(String.valueOf(b.getHint()))) {
                    b.performClick();
                    return;
                }
            }
        // Reached when every matching button is hidden or disabled, for example after an answer
        // has been given and the next question has not loaded.
        fail("no such answer shown");
    }

    /** Answers every question right; the main looper is not idled after the last one. */
    private void playRound() {
        // Stops one question short so that the last right answer, which ends the round, is not
        // followed by idling; with 10 questions the loop clicks 9 times, each followed by three
        // seconds for the next question to load.
        while (quiz.correctCount < quiz.questionCount - 1) {
            click(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        click(true);
        // Commits the pending child transaction at once, so the results fragment can be found by
        // its tag without idling the looper.
        quiz.getChildFragmentManager().executePendingTransactions();
        assertNotNull(quiz.getChildFragmentManager().findFragmentByTag("quiz results"));
    }

    /** An interstitial loads with the quiz, is shown at the round's end and reloaded after it closes. */
    @Test
    public void interstitialShownAtRoundEndAndReloaded() {
        startQuiz(null);
        Object first = quiz.adManager.interstitialAd;
        assertNotNull(first);
        playRound();
        // Right after the round the shown ad is released, and because the looper has not been
        // idled the reload has not run yet.
        assertNull(quiz.adManager.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(quiz.adManager.interstitialAd);
        assertNotSame(first, quiz.adManager.interstitialAd);
    }

    /** Jobs 12, 13: with the bought flag the remove-ads item is gone and no interstitial is shown. */
    @Test
    public void boughtFlagHidesRemoveAdsItemAndStopsInterstitials() {
        // The flag is written with commit before the activity is built, so it is already stored
        // when the quiz starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_sharedpreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("off_ads", true).commit();
        MainActivity activity = startQuiz(null);
        assertNull(activity.menu.findItem(R.id.action_off_advertising));
        assertNotNull(activity.menu.findItem(R.id.action_restore_purchases));
        Object ad = quiz.adManager.interstitialAd;
        // An ad is still loaded with the flag set; since it is never shown, the very same object
        // is still held after the round.
        assertNotNull(ad);
        playRound();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad, quiz.adManager.interstitialAd);
    }

    /** Click, wrong and right sounds play in the default sound mode and none with sound off. */
    @Test
    public void soundsPlayOnlyInDefaultSoundMode() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every sound source a 100 ms duration and no preparation delay so the shadow
        // players can play, and records each new player in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.playButton1).performClick();
        // Starts the quiz with the intent the menu's first play button sent, as a user would.
        startQuiz(shadowOf(menu).getNextStartedActivity());
        click(false);
        click(true);
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer p : players) sounds.add(p.getSourceResId());
        // Three players were made: the click from the menu button, then the wrong sound, then the
        // right sound for the two answers.
        assertEquals(Arrays.asList(R.raw.click, R.raw.wrong, R.raw.right), sounds);

        ((ListPreference) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findPreference("pref_soundMode")).setValue("off");
        // Lets the next question load after the right answer clicked above, so enabled buttons are
        // shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(false);
        click(true);
        menu.findViewById(R.id.playButton1).performClick();
        // With sound off neither the two answers nor the menu click makes a new player, so the
        // count stays at the three from before.
        assertEquals(3, players.size());
    }
}
