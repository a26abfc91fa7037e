/*
 * Robolectric tests drive the road-sign quiz end to end. The start helper launches MainActivity
 * either from a main-menu button's intent or directly, after writing the sound, choice-count and
 * group preferences, and then keeps the QuizFragment. The click helpers pick a visible, enabled
 * answer button by comparing its hint with the fragment's currentSignId. The main looper is
 * advanced on a virtual clock so the fragment's delayed steps run, and finish keeps answering
 * until the results dialog appears and returns its text. SoundPlayer.gameMode is a shared static,
 * so each test sets it, either directly or through the menu, before starting.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.SoundPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private MainActivity act;
    /**
     * Reassigned by every start call, so after a second start only the newest fragment is
     * inspected.
     */
    private QuizFragment q;

    /**
     * These are Robolectric's application default preferences; the tests write them before launch
     * and read them back afterward.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    /**
     * Advances the paused main looper's virtual clock by ms and runs every message that falls due
     * in that span; no real time passes.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sets gameMode to 0 first, so the later gameMode assertion shows that the button click
     * changed it. Sound is muted before the menu is built.
     */
    private Intent menu(int buttonId) {
        SoundPlayer.gameMode = 0;
        prefs().edit().putString("pref_soundMode", "off").commit();
        MainMenuActivity m = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        m.findViewById(buttonId).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Uses commit rather than apply, so the values are written before the activity is built. The
     * groups argument may be empty, which emptyGroupsFallBackToDefault relies on, and a null
     * intent leaves the activity with Robolectric's default intent.
     */
    private void start(Intent i, String choices, String... groups) {
        prefs().edit().putString("pref_soundMode", "off").putString("pref_numberOfChoices", choices)
                .putStringSet("pref_groups", set(groups)).commit();
        act = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        q = (QuizFragment) act.getFragmentManager().findFragmentById(R.id.quizFragment);
    }

    /**
     * Scans the rows, then the first three children of each, and clicks the first visible, enabled
     * button whose hint equals currentSignId when right is true, or differs from it when false.
     * Both row and button visibility are checked because a hidden row still holds its buttons.
     * Throws if no button qualifies, for example when every wrong button is already disabled.
     */
    private Button click(boolean right) {
        for (LinearLayout row : q.answerRows)
            for (int c = 0; c < 3; c++) {
                Button b = (Button) row.getChildAt(c);
                if (row.getVisibility() == View.VISIBLE && b.getVisibility() == View.VISIBLE && b.isEnabled()
                        && right == b.getHint().toString().equals(q.currentSignId)) {
                    b.performClick();
                    return b;
                }
            }
        throw new AssertionError("no button");
    }

    private int shownButtons() {
        int n = 0;
        for (LinearLayout row : q.answerRows)
            for (int c = 0; c < 3; c++)
                if (row.getVisibility() == View.VISIBLE && row.getChildAt(c).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    /**
     * Returns null until the fragment has added a dialog fragment under the tag "quiz results".
     */
    private AlertDialog results() {
        DialogFragment d = (DialogFragment) q.getChildFragmentManager().findFragmentByTag("quiz results");
        return d == null ? null : (AlertDialog) d.getDialog();
    }

    /**
     * Each pass answers once and then idles 3000 ms, which is longer than the 1600 ms a right
     * answer takes to advance in classicRoundFromMenu. This puts the next question or the dialog
     * in place before the next pass.
     */
    private String finish(boolean right) {
        while (results() == null) {
            click(right);
            idle(3000);
        }
        return shadowOf(results()).getMessage().toString();
    }

    private String question() {
        return q.questionNumberView.getText().toString();
    }

    /** playButton1 opens the classic quiz; wrong disables and shakes, right turns green, round ends with attempts and percentage. */
    @Test
    public void classicRoundFromMenu() {
        start(menu(R.id.playButton1), "6", "1", "2", "3");
        assertEquals(1, SoundPlayer.gameMode);
        assertEquals("Pergunta 1/10", question());
        Button wrong = click(false);
        assertFalse(wrong.isEnabled());
        assertSame(q.shakeAnimation, q.signImage.getAnimation());
        assertEquals(act.getString(R.string.incorrect_answer), q.answerText.getText().toString());
        Button right = click(true);
        assertEquals(act.getString(R.string.correct_answer), q.answerText.getText().toString());
        assertEquals(act.getColor(R.color.correct_answer), ((ColorDrawable) right.getBackground()).getColor());
        // At 1000 ms the question is still 1; by 1600 ms it has moved to 2.
        idle(1000);
        assertEquals("Pergunta 1/10", question());
        idle(600);
        assertEquals("Pergunta 2/10", question());
        // Ten questions with one wrong attempt and ten right ones give 11 attempts, and 10/11 is
        // 90.9%.
        assertEquals("Tentativas: 11\nAcertos: 90.9%", finish(true));
    }

    /** playButton2 opens the yes/no quiz with one sign name and Yes/No; round ends with "right of total". */
    @Test
    public void yesNoRoundFromMenu() {
        start(menu(R.id.playButton2), "6", "2");
        assertEquals(2, SoundPlayer.gameMode);
        Button yes = (Button) q.answerRows[0].getChildAt(0);
        assertEquals("Sim", yes.getText().toString());
        assertEquals("Não", ((Button) q.answerRows[0].getChildAt(1)).getText().toString());
        assertEquals(2, shownButtons());
        String name = q.getSignName(q.currentSignId);
        // The "Sim" button holds the correct id exactly when the prompt names the current sign.
        assertEquals(yes.getHint().toString().equals(q.currentSignId),
                q.guessSignText.getText().toString().equals("Esta placa é " + name + "?"));
        click(false);
        assertFalse(yes.isEnabled());
        idle(3000);
        // The single wrong click answers question 1 of 9, and the rest are answered right, giving
        // 8 of 9.
        assertEquals("Você acertou 8 de 9 perguntas", finish(true));
    }

    /** "play again" restarts the round; "back to menu" finishes MainActivity. */
    @Test
    public void resultDialogButtons() {
        SoundPlayer.gameMode = 1;
        start(null, "3", "3");
        finish(true);
        results().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(results());
        assertEquals("Pergunta 1/9", question());
        // Play again resets both counters to zero.
        assertEquals(0, q.correctCount + q.answeredCount);
        assertEquals("Tentativas: 9\nAcertos: 100.0%", finish(true));
        results().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertTrue(act.isFinishing());
    }

    /** A reset inside the pause after a right answer drops the pending question; Back leaves the result dialog up. */
    @Test
    public void resetInPauseAndBackOnResults() {
        SoundPlayer.gameMode = 1;
        start(null, "6", "3");
        click(true);
        // The reset lands at 500 ms, inside the pause; after a further 3000 ms the question is
        // still 1, showing the pending advance was dropped.
        idle(500);
        shadowOf(act).clickMenuItem(R.id.action_reset_quiz);
        idle(3000);
        assertEquals("Pergunta 1/9", question());
        assertEquals("Tentativas: 9\nAcertos: 100.0%", finish(true));
        results().onBackPressed();
        idle(100);
        assertTrue(results().isShowing());
    }

    /** Pool dedups signs sharing the first two number parts; questionCount is min(10, pool); yes/no ends after questionCount answers even if all wrong. */
    @Test
    public void poolQuestionCountAndYesNoScoring() {
        SoundPlayer.gameMode = 1;
        start(null, "6", "1");
        // Repeated six times so that the pool built on each start is checked more than once.
        for (int k = 0; k < 6; k++) {
            q.startQuiz();
            assertEquals(11, q.allSignIds.size());
            assertFalse(q.allSignIds.contains("4") && q.allSignIds.contains("5"));
            assertEquals(10, q.questionCount);
        }
        q.selectedGroupIds = set("2", "3");
        q.startQuiz();
        // Counts distinct ids, so this gives 18 for groups 2 and 3 together.
        assertEquals(18, new HashSet<>(q.allSignIds).size());
        assertEquals(10, q.questionCount);
        SoundPlayer.gameMode = 2;
        start(null, "6", "3");
        assertEquals("Pergunta 1/9", question());
        // Answering wrong every time still ends the yes/no round after 9 answers, with 0 right.
        assertEquals("Você acertou 0 de 9 perguntas", finish(false));
        assertEquals(9, q.answeredCount);
    }

    /** An empty group selection falls back to group "1", saved and announced, with a clean pool. */
    @Test
    public void emptyGroupsFallBackToDefault() {
        SoundPlayer.gameMode = 1;
        start(null, "6");
        assertEquals(set("1"), prefs().getStringSet("pref_groups", null));
        assertTrue(ShadowToast.showedToast(act.getString(R.string.default_group_message)));
        assertEquals(11, q.allSignIds.size());
        assertEquals(11, new HashSet<>(q.allSignIds).size());
    }

    /** 3/6/9 choices show 1/2/3 rows, spare buttons are GONE, names past 70 chars are cut unless one row. */
    @Test
    public void choiceLayoutsAndNameTruncation() {
        SoundPlayer.gameMode = 1;
        start(null, "3", "1");
        assertEquals(3, shownButtons());
        assertEquals(View.GONE, q.answerRows[1].getVisibility());
        String full = q.getSignName("8");
        assertEquals(97, full.length());
        start(null, "6", "1");
        assertEquals(6, shownButtons());
        assertEquals(View.GONE, q.answerRows[2].getVisibility());
        // The 97-character name becomes its first 70 characters plus "..", which is 72 in all,
        // once more than one row shows.
        assertEquals(full.substring(0, 70) + "..", q.getSignName("8"));
        start(null, "9", "2");
        // Nine choices leave the last button GONE, so 8 are shown.
        assertEquals(8, shownButtons());
        assertEquals(View.GONE, q.answerRows[2].getChildAt(2).getVisibility());
    }
}
