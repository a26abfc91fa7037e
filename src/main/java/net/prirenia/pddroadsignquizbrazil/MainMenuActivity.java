package net.prirenia.pddroadsignquizbrazil;

import a2.g_2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AdsInitializer;
import app.ui.SoundPlayer;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.io.File;

import n0.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z1.j_2;
import z1.n_2;
import z1.o_2;
import z1.p_2;
import z1.s_2;

/**
 * Portrait start screen: configures purchases, wires the menu buttons and runs the consent check
 * before ads.
 */
public class MainMenuActivity extends d_2 {

    public TextView appNameView;
    public o_2 requestQueue = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Purchases.setLogLevel(LogLevel.DEBUG);
        // Must run before any other screen calls Purchases.getSharedInstance(), as MainActivity's
        // menu does.
        Purchases.configure(new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_public_sdk_key))
                .build());

        appNameView = findViewById(R.id.appNameTextView);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/clip_condensed.ttf");
        appNameView.setTypeface(myFont);

        Button playButtonSignsSection = findViewById(R.id.playButton1);
        playButtonSignsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                // 1 for the signs button, 2 for the markings button; both open the same
                // MainActivity, and this static value is all that differs.
                SoundPlayer.playbackFlag = 1;
                Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button playButtonMarkingsSection = findViewById(R.id.playButton2);
        playButtonMarkingsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                SoundPlayer.playbackFlag = 2;
                Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button handbookButton = findViewById(R.id.handbookButton);
        handbookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                Intent intent = new Intent(MainMenuActivity.this, HandbookListActivity.class);
                MainMenuActivity.this.startActivity(intent);
            }
        });

        Button rateButton = findViewById(R.id.rateButton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SoundPlayer.playSound(1, getApplicationContext());

                final Dialog dialog = new Dialog(MainMenuActivity.this, R.style.myAlertDialogLight);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rank_dialog);
                RatingBar ratingBar = dialog.findViewById(R.id.dialogRatingBar);
                // Preset to 5, so pressing the button untouched goes to the store.
                ratingBar.setRating(5);
                Button dialogButton = dialog.findViewById(R.id.rankDialogButton);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundPlayer.playSound(1, getApplicationContext());
                        // Ratings of 4 and up open the store page; lower ones only show a
                        // thank-you toast. The dialog closes either way.
                        if (ratingBar.getRating() >= 4) {
                            Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            try {
                                // The market: scheme fails with ActivityNotFoundException when
                                // nothing handles it; the web page is the fallback.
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
                final TextView needInternetTextView = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
                final ListView otherOurAppsListView = dialog.findViewById(R.id.otherOurAppsListListView);

                //INITIALIZE QUEUE HERE TO HAVE ITS REFERENCE
                Context context = getApplicationContext();
                // A new queue is built every time the dialog opens and replaces requestQueue, so
                // onStop only reaches the latest one.
                a2.b_2 network = new a2.b_2(new g_2());
                File cacheDir = new File(context.getCacheDir(), "volley");
                o_2 volleyRequestQueue = new o_2(new a2.d_2(cacheDir), network);
                // stop running dispatchers, then start the cache dispatcher and the network dispatchers
                z1.d_2 cacheDispatcher = volleyRequestQueue.i;
                if (cacheDispatcher != null) {
                    cacheDispatcher.i = true;
                    cacheDispatcher.interrupt();
                }
                for (j_2 networkDispatcher : volleyRequestQueue.h) {
                    if (networkDispatcher != null) {
                        networkDispatcher.i = true;
                        networkDispatcher.interrupt();
                    }
                }
                (volleyRequestQueue.i = new z1.d_2(volleyRequestQueue.c, volleyRequestQueue.d,
                        volleyRequestQueue.e, volleyRequestQueue.g)).start();
                // One dispatcher per slot of the h array; its length fixes how many are started.
                for (int i = 0; i < volleyRequestQueue.h.length; i++) {
                    j_2 networkDispatcher = new j_2(volleyRequestQueue.d, volleyRequestQueue.f,
                            volleyRequestQueue.e, volleyRequestQueue.g);
                    volleyRequestQueue.h[i] = networkDispatcher;
                    networkDispatcher.start();
                }
                requestQueue = volleyRequestQueue;

                String url = "https://apps-catalog.example/ourapps/apps.json";
                n_2 jsonRequest = new a2.i_2(0, // GET
                        url,
                        new p_2.b_2<String>() {
                            @Override
                            public void onResponse(String data) {
                                final OurAppsAdapter.AppItemClickListener cl = new OurAppsAdapter.AppItemClickListener() {
                                    @Override
                                    public void onItemClick(View v) {
                                        SoundPlayer.playSound(1, getApplicationContext());

                                        // The target is read from the list view's tag, then falls
                                        // back to a store search if no app can open it.
                                        Intent goToAppInMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(otherOurAppsListView.getTag().toString()));
                                        goToAppInMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        try {
                                            startActivity(goToAppInMarket);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/search?q=Sample+Developer&c=apps")));
                                        }
                                    }
                                };

                                // Built fresh per response; the list holds only what this response
                                // parsed.
                                OurAppsAdapter adapter = new OurAppsAdapter(getApplicationContext());

                                try {
                                    // A malformed entry stops parsing there: earlier entries stay,
                                    // and the adapter is still set and the notice hidden even with
                                    // an empty list.
                                    JSONArray jsonApps = new JSONArray(data);
                                    for (int i = 0; i < jsonApps.length(); i++) {

                                        JSONObject jsonApp = jsonApps.getJSONObject(i);
                                        adapter.getList().add(
                                                new AppItem(jsonApp.getString("name"), jsonApp.getString("icon"), jsonApp.getString("link"))
                                        );
                                    }
                                } catch (JSONException e) {
                                }
                                otherOurAppsListView.setAdapter(adapter);
                                adapter.setItemClickListener(cl);
                                needInternetTextView.setVisibility(View.GONE);
                            }
                        },
                        new p_2.a_2() {
                            @Override
                            public void onErrorResponse(s_2 error) {
                            }
                        });

                // onStop matches this exact tag to cancel the request.
                jsonRequest.r = "TagForOurAppsRequest";
                // add the request to the queue: network queue if it is not cacheable, cache queue otherwise
                o_2 queue = requestQueue;
                jsonRequest.l = queue;
                // Registered in the shared set under its lock, the same lock onStop holds while
                // cancelling.
                synchronized (queue.b) {
                    queue.b.add(jsonRequest);
                }
                // Each request gets the next number from the counter, so later adds get higher
                // numbers.
                jsonRequest.k = queue.a.incrementAndGet();
                jsonRequest.a("add-to-queue");
                (!jsonRequest.m ? queue.d : queue.c).add(jsonRequest);

                // Set before show() so the slide animation applies on opening.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                dialog.show();
            }
        });

        ImageButton settingsButton = (ImageButton) findViewById(R.id.settingsImageButton);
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

        // Kept in a static field so other code can read the same consent state.
        AdsInitializer.consentInformation = UserMessagingPlatform.getConsentInformation(this);

        AdsInitializer.consentInformation
                .requestConsentInfoUpdate(
                        this,
                        consentRequestParameters,
                        () -> {
                            // This callback does not start ads itself; only the check below does.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    this,
                                    loadAndShowError -> {
                                        // Consent has been gathered.
                                    });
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
            // Runs at most once per onCreate, and only if consent from a previous session already
            // allows ads.
            AdsInitializer.initializeAds(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null until the apps dialog has been opened at least once.
        o_2 queue = requestQueue;
        if (queue != null) {
            // cancel pending requests for the apps list
            synchronized (queue.b) {
                for (n_2 request : queue.b) {
                    // Cancels under the same lock used for adding, so a request added at the same
                    // moment is either seen here or added after.
                    if (request.r == "TagForOurAppsRequest") {
                        request.b();
                    }
                }
            }
        }
    }
}
