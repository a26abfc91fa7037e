/*
 * Hosts the quiz fragment and its options menu, and keeps the quiz in step with the user's
 * preferences. onCreate fills in default preferences, registers a preference listener, locks
 * phone-sized screens to portrait and creates the purchase manager. onStart, while a refresh is
 * pending, hands the purchase manager to the quiz fragment, applies the choice layout and group
 * filter, and starts a quiz. The refreshPending flag is set on every preference change, so coming
 * back from settings re-applies all preferences. Menu actions open settings, restart the quiz,
 * share a link, or buy or restore the ads removal through the purchases SDK.
 */
package net.prirenia.pddroadsignquizbrazil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import app.ui.AdsPurchaseManager;
import app.ui.OfferingsCallback;
import app.ui.PurchaseCompletedCallback;
import app.ui.RestoreCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    /**
     * Stored in onCreateOptionsMenu even when no items are inflated, so removeOffAdsItem can drop
     * the item later; null before the menu is first created.
     */
    public Menu menu;
    public AdsPurchaseManager billingHelper;
    /**
     * Cleared in onCreate only for large and extra-large screen layouts.
     */
    public boolean portraitOnly = true;
    /**
     * Starts true, so the first onStart sets up and starts the quiz.
     */
    public boolean refreshPending = true;

    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Set for every key, including ones not handled below, so the next onStart re-applies
            // everything.
            refreshPending = true;
            // If no fragment is found, quizFragment is null and the first call below throws into
            // the catch, which ends the handler.
            QuizFragment quizFragment = (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);
            try {
                // A new choice count rebuilds the answer layout before the restart, so the new
                // quiz uses the new count.
                if (key.equals("pref_numberOfChoices")) {
                    quizFragment.applyChoiceLayout(sharedPreferences);

                    quizFragment.startQuiz();
                    Toast.makeText(MainActivity.this, R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                } else if (key.equals("pref_groups")) {
                    Set<String> groupSet = sharedPreferences.getStringSet("pref_groups", null);

                    //save default value if the user deselects all items for preference 'pref_groups'
                    if (groupSet == null || groupSet.size() <= 0) {
                        SharedPreferences.Editor overriddenPref = sharedPreferences.edit();
                        Set<String> defaultGroupSet = new HashSet<>();
                        defaultGroupSet.add(getResources().getString(R.string.default_group_id));
                        overriddenPref.putStringSet("pref_groups", defaultGroupSet);
                        overriddenPref.commit();
                        Toast.makeText(MainActivity.this, R.string.default_group_message, Toast.LENGTH_SHORT).show();
                    } else {
                        //apply filter by groups
                        quizFragment.loadGroupSelection(sharedPreferences);
                        quizFragment.startQuiz();
                    }
                    // Shown after either branch, so when all groups were deselected the restart
                    // toast follows the default-group toast.
                    Toast.makeText(MainActivity.this, R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        //Start checking display dimensions
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        double height = point.y;
        double width = point.x;
        if (width < height) {
            //Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);

            //Disable "Off advertising" menu item if feature is already bought
            String productId = billingHelper.activity.getString(R.string.product_id_off_ads);
            boolean isProductAlreadyBought = billingHelper.preferences.getBoolean(productId, false);
            if (isProductAlreadyBought)
                removeOffAdsItem();

            return true;
        } else {
            return false; //no options menu in landscape
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home)
            finish();

        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (id == R.id.action_reset_quiz) {
            // Restarts the quiz with the layout and group filter already applied to the fragment.
            QuizFragment quizFragment = (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);
            quizFragment.startQuiz();
            return true;
        }
        if (id == R.id.action_share_applink) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share_method)));
            return true;
        }
        if (id == R.id.action_off_advertising) {
            // adPackage is null until the purchase manager has a package; results of either call
            // arrive later through callbacks that receive the purchase manager, and the item
            // reports handled whatever happens.
            com.revenuecat.purchases.Package offAdsPackage = billingHelper.adPackage;
            try {
                // buy directly if the package is already known, otherwise load the offerings first
                if (offAdsPackage != null) {
                    Purchases.getSharedInstance().purchase(
                            new PurchaseParams.Builder(billingHelper.activity, offAdsPackage).build(),
                            new PurchaseCompletedCallback(billingHelper));
                } else {
                    Purchases.getSharedInstance().getOfferings(new OfferingsCallback(billingHelper));
                }
            } catch (Exception e) {
            }
            return true;
        }
        if (id == R.id.action_restore_purchases) {
            try {
                // The outcome of the restore is delivered to RestoreCallback together with the
                // purchase manager.
                Purchases.getSharedInstance().restorePurchases(new RestoreCallback(billingHelper));
            } catch (Exception e) {
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();

        // The purchase manager is handed over first, then the layout and group filter are applied,
        // and only then is the quiz started, so the new quiz uses all three.
        if (refreshPending) {
            QuizFragment quizFragmentStart = (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);
            quizFragmentStart.purchaseManager = billingHelper;
            quizFragmentStart.applyChoiceLayout(PreferenceManager.getDefaultSharedPreferences(this));
            quizFragmentStart.loadGroupSelection(PreferenceManager.getDefaultSharedPreferences(this));
            quizFragmentStart.startQuiz();
            // Cleared so that later starts with no preference change, such as coming back from the
            // share chooser, keep the current quiz.
            refreshPending = false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // With false, values the user has already set stay unchanged and only keys with no value
        // receive the defaults from the XML.
        PreferenceManager.setDefaultValues(MainActivity.this, R.xml.preferences, false);

        // The listener is held in a field, which keeps it referenced for as long as this activity
        // exists.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);

        //check screen size and turn off forced portrait orientation
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                portraitOnly = false;
                break;
        }
        //restrict main screen to portrait orientation for phone size
        if(portraitOnly) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Created last; onStart and onCreateOptionsMenu both read it, and both run after onCreate.
        billingHelper = new AdsPurchaseManager(this);
    }


    public void removeOffAdsItem() {
        // If the item was never inflated, as in landscape, there is no item with this id and
        // nothing is removed.
        menu.removeItem(R.id.action_off_advertising);
    }

}
