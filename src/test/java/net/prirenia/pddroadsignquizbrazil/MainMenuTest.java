/*
 * Checks MainMenuActivity under Robolectric: splash forwarding, the title font and buttons, the
 * rating dialog, the other apps catalogue loaded over HTTP, and ads initialisation with its
 * consent and billing task paths. The catalogue is served by a JDK HttpServer on a free local
 * port, whose address is stored in the pref_ourAppsServer preference before the button is clicked.
 * The release latch lets a test hold the server's answer back, and poll waits for work done on
 * other threads by idling the main looper until a condition holds.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.AdsInitializer;
import billing.BillingCallbackTask;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import mobileads.AdsSdkManager;
import tasks.DeferredImpl;
import tasks.ListenerRegistration;
import tasks.SuccessListener;
import v7.TaskSuccessHook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private HttpServer server;
    /**
     * A new test instance gets a new latch, so one test's hold never blocks another's server.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void quietSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void tearDown() {
        // Releases a held answer before the server is stopped without delay, so no handler thread
        // stays blocked on the latch.
        release.countDown();
        if (server != null) server.stop(0);
        // Turns off the three static flags that adsInitialiseThroughBillingTasks sets, so later
        // tests start with all of them off.
        zzbet.zza.value = zzbet.zzb.value = zzbdc.zzks.value = false;
    }

    private static ActivityController<MainMenuActivity> menu() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog otherApps(MainMenuActivity menu, String json, boolean hold) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", ex -> {
            try {
                // With hold set, the handler thread waits for the latch before answering; an
                // interruption makes it answer at once.
                if (hold) release.await();
            } catch (InterruptedException ignored) {
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so the reply is sent with a fixed content
            // length.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // commit writes the address synchronously, so it is stored before the click reads it.
        PreferenceManager.getDefaultSharedPreferences(menu).edit()
                .putString("pref_ourAppsServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        menu.findViewById(R.id.otherAppsButton).performClick();
        // The latest dialog is the one the click just opened.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean poll(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each turn idles the main looper, checks the condition and sleeps 50 ms; after 10 seconds
        // it returns false, so the calling assertTrue fails rather than hangs.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    /** The splash forwards to the menu, which shows the app name in the asset font and its buttons. */
    @Test
    public void splashOpensMenuWithTitleFontAndButtons() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the menu.
        assertTrue(splash.isFinishing());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        assertEquals(menu.getString(R.string.app_name), menu.appNameView.getText().toString());
        Typeface font = menu.appNameView.getTypeface();
        assertNotNull(font);
        // A typeface other than the default shows that a custom font was set on the title.
        assertNotSame(Typeface.DEFAULT, font);
        for (int id : new int[]{R.id.playButton1, R.id.playButton2, R.id.handbookButton, R.id.rateButton,
                R.id.otherAppsButton, R.id.settingsImageButton})
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
    }

    /** The rating starts at 5 and opens the store; below 4 only the thank-you toast shows. */
    @Test
    public void rateDialogOpensStoreOrThanks() {
        MainMenuActivity menu = menu().get();
        menu.findViewById(R.id.rateButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rating bar starts at 5, so pressing the button straight away takes the store path.
        assertEquals(5f, ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).getRating(), 0f);
        dialog.findViewById(R.id.rankDialogButton).performClick();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + menu.getPackageName(), market.getDataString());
        assertFalse(dialog.isShowing());

        menu.findViewById(R.id.rateButton).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).setRating(3);
        // A rating of 3 is below 4, so only the thank-you toast is shown.
        dialog.findViewById(R.id.rankDialogButton).performClick();
        assertEquals(menu.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
        // No activity is started on this path, and the dialog is closed as on the store path.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    /** The catalogue from a local server is listed up to a malformed entry; a row opens its store page. */
    @Test
    public void otherAppsListsCatalogueAndOpensStore() throws Exception {
        MainMenuActivity menu = menu().get();
        // The first name must come back as Quiz & Co with its entity decoded; the third entry has
        // neither icon nor link, so only the first two are expected, and Late after it is left
        // out.
        Dialog dialog = otherApps(menu, "[{\"name\":\"Quiz &amp; Co\",\"icon\":\"a.png\",\"link\":\"com.example.quiz\"},"
                + "{\"name\":\"Maps\",\"icon\":\"b.png\",\"link\":\"com.example.maps\"},"
                + "{\"name\":\"Broken\"},{\"name\":\"Late\",\"icon\":\"c.png\",\"link\":\"com.example.late\"}]", false);
        ListView list = dialog.findViewById(R.id.otherOurAppsListListView);
        // The adapter is set only once the answer has been handled, so its presence is the end
        // condition.
        assertTrue(poll(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Quiz & Co", ((TextView) row.findViewById(R.id.otherOurAppNameTextView)).getText().toString());
        assertEquals("Maps", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.otherOurAppNameTextView)).getText().toString());
        // After a successful load the need-internet-connection text is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
        row.findViewById(R.id.otherOurAppConstraintLayout).performClick();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The link field is used as the package id in the store URI.
        assertEquals("market://details?id=com.example.quiz", market.getDataString());
        dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton).performClick();
        assertFalse(dialog.isShowing());
        // Opening the dialog again stops the replaced queue's dispatchers, so the count stays as with one queue.
        long withOneQueue = cacheDispatchers();
        // Reopening the dialog replaces the request queue; polling allows for the old dispatchers
        // taking time to stop.
        menu.findViewById(R.id.otherAppsButton).performClick();
        assertTrue(poll(() -> cacheDispatchers() == withOneQueue));
    }

    /**
     * Counts live threads that are Volley CacheDispatcher instances; each started RequestQueue
     * runs one.
     */
    private static long cacheDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    /** Stopping the menu cancels the pending catalogue request, so its answer is never listed. */
    @Test
    public void stopCancelsPendingCatalogueRequest() throws Exception {
        ActivityController<MainMenuActivity> controller = menu();
        // hold is true, so the request stays pending until the latch is released.
        Dialog dialog = otherApps(controller.get(), "[{\"name\":\"A\",\"icon\":\"a.png\",\"link\":\"a.b\"}]", true);
        AtomicReference<Request<?>> finished = new AtomicReference<>();
        // The listener records the request once Volley reports it finished, which is also reported
        // for a cancelled request.
        controller.get().requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.set(request);
        });
        // The controller moves through pause before stop, keeping the lifecycle order the activity
        // would see.
        controller.pause().stop();
        // The answer is released only after the stop, so it arrives for a request that is already
        // cancelled.
        release.countDown();
        assertTrue(poll(() -> finished.get() != null));
        assertTrue(finished.get().isCanceled());
        idle();
        // The dialog stays as before any answer: no adapter is set and the
        // need-internet-connection text is still visible.
        assertNull(((ListView) dialog.findViewById(R.id.otherOurAppsListListView)).getAdapter());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
    }

    /** The menu's consent check allows ads and initialises the ads SDK once only. */
    @Test
    public void menuConsentInitialisesAdsOnce() {
        AdsSdkManager sdk = AdsSdkManager.getInstance();
        // Resets the static start flag and the SDK's state, so the first menu runs a full
        // initialisation.
        AdsInitializer.initStarted.set(false);
        sdk.initializing = sdk.initialized = false;
        menu();
        assertTrue(AdsInitializer.consentInformation.canRequestAds());
        assertTrue(sdk.initialized);
        assertTrue(AdsInitializer.initStarted.get());
        // Clearing initialized before the second menu shows whether that menu initialises again;
        // both flags staying false means it did not, because initStarted is still set.
        sdk.initialized = false;
        menu();
        assertFalse(sdk.initialized);
        assertFalse(sdk.initializing);
        // Restores the initialised state for any later test.
        sdk.initialized = true;
    }

    /** With the background flags set, initialisation completes through BillingCallbackTask and BillingTask. */
    @Test
    public void adsInitialiseThroughBillingTasks() {
        MainMenuActivity menu = menu().get();
        AdsSdkManager sdk = AdsSdkManager.getInstance();
        // zzbdc.zzks stays on throughout, while the loop turns on one of the two zzbet flags at a
        // time with the other off, giving two runs.
        zzbdc.zzks.value = true;
        for (zzbdc.Flag flag : new zzbdc.Flag[]{zzbet.zza, zzbet.zzb}) {
            zzbet.zza.value = zzbet.zzb.value = false;
            flag.value = true;
            // Each run starts with the start flag and the SDK's state cleared and the log emptied.
            AdsInitializer.initStarted.set(false);
            sdk.initializing = sdk.initialized = false;
            ShadowLog.clear();
            AdsInitializer.initializeAds(menu);
            // The run must not have logged, under the Ads tag, any message that mentions the
            // calling thread.
            assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.contains("calling thread")));
            assertTrue(sdk.initialized);
            assertFalse(sdk.initializing);
            // After initialisation no listener may still be waiting in the SDK.
            assertTrue(sdk.pendingListeners.isEmpty());
        }
    }

    /** BillingCallbackTask's kind 9 hands a finished task's result to a plain success listener. */
    @Test
    public void successListenerGetsResultThroughBillingCallbackTask() {
        // The task already holds its result, so run can pass it on right away and it can be read
        // straight after.
        DeferredImpl task = new DeferredImpl();
        task.setResult("done");
        AtomicReference<Object> got = new AtomicReference<>();
        ListenerRegistration registration = new ListenerRegistration();
        registration.listener = (SuccessListener) got::set;
        // TaskSuccessHook is passed together with the registration and the finished task; run
        // delivers the result synchronously.
        new BillingCallbackTask(registration, task, new TaskSuccessHook()).run();
        assertEquals("done", got.get());
    }
}
