/*
 * Opens MainMenuActivity at once and finishes, so going back does not return to this screen.
 */
package net.prirenia.pddroadsignquizbrazil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mainMenuIntent = new Intent(this, MainMenuActivity.class);
        startActivity(mainMenuIntent);
        finish();
    }
}
