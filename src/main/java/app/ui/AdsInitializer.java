/*
 * Starts the mobile ads SDK at most once per process. It is guarded first by the static
 * initStarted flag, then by the shared AdsSdkManager's initializing and initialized fields under
 * its initLock. On a first start it queues a listener and prepares the manager and its
 * settingManager under settingManagerLock. It then runs initialization on one of two executors or
 * on the calling thread, depending on two feature values and a flag. ConsentUpdateListener reads
 * consentInformation to decide whether to call initializeAds.
 */
package app.ui;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;
import billing.BillingCallbackTask;
import billing.BillingTask;
import consent.ConsentInfo;
import mobileads.AdsConfig;
import mobileads.AdsSdkManager;
import mobileads.InitializationCallback;

public class AdsInitializer {

    public static ConsentInfo consentInformation;

    /** Flag to ensure initialization runs only once. */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static void initializeAds(Activity activity) {
        // getAndSet returns the previous value, so only the first caller across all threads gets
        // past this check; later calls return at once, even if the first one threw.
        if (initStarted.getAndSet(true)) {
            return;
        }

        final InitCompleteListener onInitializationCompleteListener = new InitCompleteListener() {

            @Override
            public void onInitComplete(InitStatus status) {

            }
        };

        AdsSdkManager mobileAds = AdsSdkManager.getInstance();

        // Under initLock, a running initialization gets this listener queued, a finished one only
        // has its status read, and otherwise this call marks the manager as initializing before
        // leaving the lock.
        synchronized (mobileAds.initLock) {
            if (mobileAds.initializing) {
                mobileAds.pendingListeners.add(onInitializationCompleteListener);
                return;
            } else if (mobileAds.initialized) {
                mobileAds.getInitStatus();
                return;
            }
            mobileAds.initializing = true;
            mobileAds.pendingListeners.add(onInitializationCompleteListener);
        }

        if (activity == null) {
            throw new IllegalArgumentException(
                    "Context cannot be null.");
        }
        synchronized (mobileAds.settingManagerLock) {
            // A RemoteException from preparing or configuring settingManager is only logged, and
            // the method still goes on to choose a thread below.
            try {
                mobileAds.prepare(activity);
                mobileAds.settingManager.zzs(new InitializationCallback(mobileAds));
                mobileAds.settingManager.zzo(new zzbpo());
                Objects.requireNonNull(mobileAds.requestConfiguration);
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }

            zzbdc.zza(activity);
            // The first branch runs a BillingCallbackTask on zzcbc.zza and the second a
            // BillingTask on zzcbc.zzb. Both also need the AdsConfig flag for zzbdc.zzks to be
            // true. When neither holds, initialize runs on the calling thread while
            // settingManagerLock is still held.
            if (((Boolean)zzbet.zza.zze()).booleanValue() && ((Boolean)AdsConfig.instance.flags
                    .zza(zzbdc.zzks)).booleanValue()) {
                zzcbn.zze("Initializing on bg thread");
                zzcbc.zza.execute(new BillingCallbackTask(mobileAds, activity));
            } else if (((Boolean)zzbet.zzb.zze()).booleanValue() && ((Boolean)AdsConfig.instance.flags
                    .zza(zzbdc.zzks)).booleanValue()) {
                zzcbc.zzb.execute(new BillingTask(mobileAds, activity));
            } else {
                zzcbn.zze("Initializing on calling thread");
                mobileAds.initialize(activity);
            }
        }
    }
}
