// Stand-in for Google Mobile Ads' internal MobileAds singleton: initializes once.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adclient.AdsInitializer;
import adsinit.InitCompleteListener;
import adsinit.InitStatus;

public class AdsSdkManager extends AdsInitializer {
    private static final AdsSdkManager INSTANCE = new AdsSdkManager();

    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitCompleteListener> pendingListeners = new ArrayList<>();
    public final Object settingManagerLock = lock;
    public final SettingManager settingManager = new SettingManager();
    public final Object requestConfiguration = new Object();
    private final InitStatus status = new InitStatus();

    public static AdsSdkManager getInstance() {
        return INSTANCE;
    }

    public InitStatus getInitStatus() {
        return status;
    }

    public void prepare(Context context) {
    }

    /** Completes initialization, once, through the callback given to the setting manager. */
    @Override
    public void initialize(Context context) {
        settingManager.complete();
    }

    void onInitialized() {
        List<InitCompleteListener> listeners;
        synchronized (initLock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (InitCompleteListener listener : listeners) {
            listener.onInitComplete(status);
        }
    }

    public static final class SettingManager {
        private InitializationCallback callback;

        public synchronized void zzs(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void zzo(zzbpo adapterCreator) throws RemoteException {
        }

        synchronized void complete() {
            InitializationCallback pending = callback;
            callback = null;
            if (pending != null) {
                pending.zzb(Collections.emptyList());
            }
        }
    }
}
