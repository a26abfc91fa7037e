package net.prirenia.pddroadsignquizbrazil;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: shows R.xml.preferences, whose changes the preference framework saves in
 * the default shared preferences, where a running quiz picks them up.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets up the list these preferences are added to.
        addPreferencesFromResource(R.xml.preferences);
    }
}
