/*
 * Checks the quiz screen's options menu and the settings screen under Robolectric: the settings,
 * reset and share items, buying and restoring ad removal through Purchases' test setters, the
 * preference list, and the live effect of choices, groups and delay. setUp starts MainActivity in
 * game mode 1 with a configured Purchases client, idles the main looper and keeps the
 * QuizFragment; tearDown clears the offering, bought state and entitlements that tests set, so
 * none carries over to the next test.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import app.ui.SoundPlayer;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizMenuTest {
    private MainActivity activity;
    private QuizFragment quiz;

    @Before
    public void setUp() {
        SoundPlayer.gameMode = 1;
        Purchases.configure(new PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "key").build());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the quiz show its first question before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
        quiz = (QuizFragment) activity.getFragmentManager().findFragmentById(R.id.quizFragment);
    }

    @After
    public void tearDown() {
        // Clears the offering, marks off_ads as not bought and sets no active entitlements.
        Purchases.setOfferingForTest("ads", null);
        Purchases.setBoughtForTest("off_ads", false);
        Purchases.setActiveEntitlementsForTest();
    }

    /**
     * Opens settings through the quiz's menu item, checks where the started intent points and
     * builds that screen, whose changes the running quiz picks up.
     */
    private SettingsActivity openSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Formats the question label from its number and the quiz's question count, as the quiz screen
     * shows it.
     */
    private String question(int n) {
        return activity.getString(R.string.question, n, quiz.questionCount);
    }

    /**
     * Clicks the first enabled button in a visible row whose hint equals the current sign id.
     */
    private void clickRightAnswer() {
        for (LinearLayout row : quiz.answerRows)
            for (int i = 0; i < row.getChildCount(); i++) {
                Button b = (Button) row.getChildAt(i);
                if (row.getVisibility() == View.VISIBLE && b.isEnabled() && quiz.currentSignId.equals(String.valueOf(b.getHint()))) {
                    b.performClick();
                    return;
                }
            }
        fail("no right answer shown");
    }

    /** The quiz menu opens settings, resets the round and shares the app link. */
    @Test
    public void menuOpensSettingsResetsQuizAndSharesAppLink() {
        openSettings();
        clickRightAnswer();
        // Three seconds is enough for the next question to load, so the label reads question 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(question(2), quiz.questionNumberView.getText().toString());
        // Resetting the round brings the label back to question 1.
        shadowOf(activity).clickMenuItem(R.id.action_reset_quiz);
        assertEquals(question(1), quiz.questionNumberView.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_share_applink);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Jobs 5, 13: remove ads loads the offering, stays unpaid by default, and once bought stores the flag and drops the item. */
    @Test
    public void removeAdsBuysOnlyWhenStoreSaysPaid() {
        SharedPreferences flags = activity.getSharedPreferences("app_sharedpreferences", Context.MODE_PRIVATE);
        // The offering is known but off_ads is not bought, so neither of the two clicks shows a
        // toast, stores the flag or removes the item.
        Purchases.setOfferingForTest("ads", "off_ads");
        shadowOf(activity).clickMenuItem(R.id.action_off_advertising);
        shadowOf(activity).clickMenuItem(R.id.action_off_advertising);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(flags.getBoolean("off_ads", false));
        assertNotNull(activity.menu.findItem(R.id.action_off_advertising));

        // Once the store reports off_ads as bought, the next click thanks the user, stores the
        // flag and removes the item from the menu.
        Purchases.setBoughtForTest("off_ads", true);
        shadowOf(activity).clickMenuItem(R.id.action_off_advertising);
        assertEquals(activity.getString(R.string.the_advertisement_has_been_removed_thank_you), ShadowToast.getTextOfLatestToast());
        assertTrue(flags.getBoolean("off_ads", false));
        assertNull(activity.menu.findItem(R.id.action_off_advertising));
    }

    /** Jobs 5, 13: restore reports nothing without entitlements; with one it stores the flag and drops the item. */
    @Test
    public void restorePurchasesWithoutAndWithEntitlement() {
        // Without entitlements, restore only reports that there is nothing to restore and keeps
        // the remove-ads item.
        shadowOf(activity).clickMenuItem(R.id.action_restore_purchases);
        assertEquals(activity.getString(R.string.nothing_to_restore), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.menu.findItem(R.id.action_off_advertising));

        // A single active off_ads entitlement is enough for restore to succeed.
        Purchases.setActiveEntitlementsForTest("off_ads");
        shadowOf(activity).clickMenuItem(R.id.action_restore_purchases);
        assertEquals(activity.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("app_sharedpreferences", Context.MODE_PRIVATE).getBoolean("off_ads", false));
        assertNull(activity.menu.findItem(R.id.action_off_advertising));
    }

    /** The main menu's settings button opens the settings screen listing each preference. */
    @Test
    public void settingsScreenListsEachPreference() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.settingsImageButton).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row's item is a Preference; the five keys, in screen order, show that the screen
        // has no other rows.
        ListAdapter rows = settings.getListView().getAdapter();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) keys.add(((Preference) rows.getItem(i)).getKey());
        assertEquals(Arrays.asList("pref_numberOfChoices", "pref_groups", "pref_soundMode",
                "pref_stopTimeBeforeLoadingNextQuestionClassicGameMode",
                "pref_stopTimeBeforeLoadingNextQuestionYesNoGameMode"), keys);
    }

    /** Choices and groups changed in settings apply to the running quiz; no group falls back to the default one. */
    @Test
    public void choicesAndGroupsApplyLiveWithDefaultGroupFallback() {
        // By default the first two answer rows are shown and the third is hidden.
        assertEquals(View.VISIBLE, quiz.answerRows[1].getVisibility());
        assertEquals(View.GONE, quiz.answerRows[2].getVisibility());
        SettingsActivity settings = openSettings();
        ((ListPreference) settings.findPreference("pref_numberOfChoices")).setValue("9");
        // Setting 9 choices shows the third row at once and restarts the quiz, which a toast
        // announces.
        assertEquals(View.VISIBLE, quiz.answerRows[2].getVisibility());
        assertEquals(activity.getString(R.string.restarting_quiz), ShadowToast.getTextOfLatestToast());

        ((MultiSelectListPreference) settings.findPreference("pref_groups")).setValues(new HashSet<>());
        // Clearing every group brings the default group message and stores the set holding only
        // group 1.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.default_group_message)));
        assertEquals(Collections.singleton("1"),
                PreferenceManager.getDefaultSharedPreferences(activity).getStringSet("pref_groups", null));
        // Every answer's hint, a sign id, must then be at most 12, the range the test expects from
        // group 1.
        for (LinearLayout row : quiz.answerRows)
            for (int i = 0; i < row.getChildCount(); i++)
                assertTrue(Integer.parseInt(((Button) row.getChildAt(i)).getHint().toString()) <= 12);
    }

    /** The next question waits for the delay set in settings. */
    @Test
    public void delayPreferenceHoldsNextQuestion() {
        ((ListPreference) openSettings().findPreference("pref_stopTimeBeforeLoadingNextQuestionClassicGameMode")).setValue("2500");
        // The classic mode's delay is set to 2500 ms before the right answer is clicked.
        clickRightAnswer();
        // 2400 ms of idling is short of the delay, so question 1 still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(question(1), quiz.questionNumberView.getText().toString());
        // 200 ms more makes 2600 ms in all, past the delay, so question 2 shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(question(2), quiz.questionNumberView.getText().toString());
    }
}
