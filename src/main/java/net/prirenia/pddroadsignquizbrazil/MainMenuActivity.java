/*
 * Builds the start screen. It configures the purchases SDK, sets the title font and wires buttons
 * that open the quiz in one of two modes, the handbook, settings, a rating dialog and a dialog
 * listing other apps loaded from a JSON catalogue. Ad consent is requested at the end of onCreate,
 * and ads start right away when stored consent allows them, or later through ConsentUpdateListener
 * after the consent form. The Volley queue for the catalogue is kept in requestQueue and replaced
 * each time the dialog opens, and its tagged request is cancelled when the activity stops.
 */
package net.prirenia.pddroadsignquizbrazil;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.AdsInitializer;
import app.ui.ConsentUpdateListener;
import app.ui.OurApp;
import app.ui.OurAppsAdapter;
import app.ui.SoundPlayer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends FragmentActivity {

    public TextView appNameView;
    /**
     * Stays null until the apps dialog is first opened, which is why onStop checks it.
     */
    public RequestQueue requestQueue = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MainActivity, opened from this screen, calls Purchases.getSharedInstance, which depends
        // on this configuration with the public SDK key from resources; debug logging is switched
        // on.
        Purchases.setLogLevel(LogLevel.DEBUG);
        Purchases.configure(new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_public_sdk_key))
                .build());

        appNameView = findViewById(R.id.appNameTextView);
        // Loaded from the assets folder each time the activity is created; createFromAsset throws
        // if the file is missing.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/clip_condensed.ttf");
        appNameView.setTypeface(myFont);

        Button playButtonSignsSection = findViewById(R.id.playButton1);
        playButtonSignsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler on this screen plays sound 1 before it acts.
                SoundPlayer.playSound(1, getApplicationContext());

                // Classic for the signs button, yes/no for the markings button; both open the same
                // MainActivity, and this static value is all that differs.
                SoundPlayer.gameMode = QuizFragment.GAME_MODE_CLASSIC;
                Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button playButtonMarkingsSection = findViewById(R.id.playButton2);
        playButtonMarkingsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                // MainActivity reads this static mode after it starts, so it must be set before
                // startActivity.
                SoundPlayer.gameMode = QuizFragment.GAME_MODE_YES_NO;
                Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button handbookButton = findViewById(R.id.handbookButton);
        handbookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                // The handbook opens with no extras; it shows every sign and is filtered only by
                // its own search field.
                Intent intent = new Intent(MainMenuActivity.this, HandbookListActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button rateButton = findViewById(R.id.rateButton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                // The bar starts at five stars. On confirm, 4 or more opens the store page and
                // anything lower only shows a thanks toast; for example, 3.5 stars shows the
                // toast. The dialog closes in both cases.
                final Dialog dialog = new Dialog(MainMenuActivity.this, R.style.myAlertDialogLight);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rank_dialog);
                RatingBar ratingBar = dialog.findViewById(R.id.dialogRatingBar);
                ratingBar.setRating(5);
                Button dialogButton = dialog.findViewById(R.id.rankDialogButton);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundPlayer.playSound(1, getApplicationContext());
                        if (ratingBar.getRating() >= 4) {
                            // The market scheme opens the Play Store app; if no activity handles
                            // it, the same page is opened as a web link instead.
                            Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // NO_HISTORY drops the store page from the back stack once it is left,
                            // and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                            }
                        } else {
                            Toast.makeText(MainMenuActivity.this, R.string.thanks_for_rate, Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        ImageButton ourAppsButton = findViewById(R.id.otherAppsButton);
        ourAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                // Fullscreen dialog with a transparent window background, so the layout's own
                // background is what shows.
                final Dialog dialog = new Dialog(MainMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.other_our_apps_dialog);
                ImageButton close = dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundPlayer.playSound(1, getApplicationContext());
                        dialog.dismiss();
                    }
                });
                // The need-internet text stays visible until a response arrives; if the request
                // fails, it stays visible above an empty list.
                final TextView needInternetTextView = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
                final ListView otherOurAppsListView = dialog.findViewById(R.id.otherOurAppsListListView);

                //INITIALIZE QUEUE HERE TO HAVE ITS REFERENCE
                Context context = getApplicationContext();
                // A new queue is built every time the dialog opens and replaces requestQueue, so
                // onStop only reaches the latest one; the replaced queue is stopped.
                BasicNetwork network = new BasicNetwork(new HurlStack());
                // The disk cache sits in a volley folder under the app cache, so a response cached
                // from an earlier opening can be used again.
                File cacheDir = new File(context.getCacheDir(), "volley");
                RequestQueue volleyRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
                // stop running dispatchers, then start the cache dispatcher and the network dispatchers
                volleyRequestQueue.start();
                if (requestQueue != null) {
                    requestQueue.stop();
                }
                requestQueue = volleyRequestQueue;

                // The catalogue's folder; the setting points it at another server, such as a local one.
                String url = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("pref_ourAppsServer", "https://apps-catalog.example/ourapps/") + "apps.json";
                // StringRequest delivers the body as text on the main thread, so the views can be
                // changed directly in onResponse.
                Request<String> jsonRequest = new StringRequest(Request.Method.GET,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String data) {
                                // Built fresh per response; the list holds only what this response
                                // parsed. Each row opens its own app's store page.
                                ArrayList<OurApp> apps = new ArrayList<>();

                                try {
                                    // Each element needs name, link and icon strings. A parse
                                    // error stops the loop but keeps what came before it: if the
                                    // third element has no icon, the first two are listed.
                                    JSONArray jsonApps = new JSONArray(data);
                                    for (int i = 0; i < jsonApps.length(); i++) {

                                        JSONObject jsonApp = jsonApps.getJSONObject(i);
                                        apps.add(
                                                new OurApp(jsonApp.getString("name"), jsonApp.getString("link"), jsonApp.getString("icon"))
                                        );
                                    }
                                } catch (JSONException e) {
                                }
                                OurAppsAdapter adapter = new OurAppsAdapter(apps, MainMenuActivity.this);
                                otherOurAppsListView.setAdapter(adapter);
                                // Hidden on every response that arrives, even when nothing parsed
                                // and the list is empty.
                                needInternetTextView.setVisibility(View.GONE);
                            }
                        },
                        new Response.ErrorListener() {
                            // Errors change nothing, so the dialog keeps the need-internet text.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });

                // The same literal is passed to cancelAll in onStop, which matches on this tag.
                jsonRequest.setTag("TagForOurAppsRequest");
                // add the request to the queue: network queue if it is not cacheable, cache queue otherwise
                requestQueue.add(jsonRequest);

                // The slide animation is set on the window attributes before show so that the
                // dialog opens with it.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                dialog.show();
            }
        });

        ImageButton settingsButton = findViewById(R.id.settingsImageButton);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                Intent intent = new Intent(MainMenuActivity.this, SettingsActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        //***************** ADS CODE *****************
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters
                .Builder()
                .build();

        // Kept in a static field of AdsInitializer, so the consent state outlives this activity
        // instance.
        AdsInitializer.consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The update runs asynchronously. On success the form is shown only if it is required, and
        // a failure is only logged, which leaves ads to the check below.
        AdsInitializer.consentInformation
                .requestConsentInfoUpdate(
                        this,
                        consentRequestParameters,
                        () -> {
                            // Once consent has been gathered, the listener starts ads if it allows them.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    this,
                                    new ConsentUpdateListener(this));
                        },
                        requestConsentError -> {
                            // Consent gathering failed.
                            Log.w("FORM", String.format("%s: %s",
                                    requestConsentError.getErrorCode(),
                                    requestConsentError.getMessage()));
                        }
                );

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (AdsInitializer.consentInformation.canRequestAds()) {
            AdsInitializer.initializeAds(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the latest queue is reached; cancelAll cancels the tagged request but does not stop
        // the queue's dispatchers.
        if (requestQueue != null) {
            // cancel pending requests for the apps list; the tag is matched by identity
            requestQueue.cancelAll("TagForOurAppsRequest");
        }
    }
}
