/*
 * Runs one of several unrelated actions as a Runnable: each constructor stores its argument in
 * target with a mode number, and run() casts target back according to mode. Mode 0 clears a
 * billing connection's state, logs failure code 24 and reports g_2.k. Modes 1 to 4 send a failure
 * or empty-completion notice to an optional listener, and modes 5 to 8 start work on the target.
 * The default branch, reached by mode 10, reports status 4 to a connection handler.
 */
package billing;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbxq;
import com.google.android.gms.internal.ads.zzcbn;

import adclient.AdEventListener;
import adclient.AdLoaderStub;
import adclient.AdManagerStub;
import adclient.InitializationStub;

import adsutil.BackgroundWorker;
import adsutil.ThreadTask;

import adtasks.PendingAction;

import java.util.Collections;

import common.ConnectionCallbacks;
import common.ConnectionHandler;
import common.ConnectionTask;
import common.ConnectionWorker;

import logging.BillingEvents;

import status.ConnectionStatus;

public final class DispatchRunnable implements Runnable {
    /**
     * The runtime type must match mode, since run() casts it without checking.
     */
    public final Object target;
    public final int mode;

    public DispatchRunnable(com.android.billingclient.api.f_2 connection) {
        mode = 0;
        target = connection;
    }

    public DispatchRunnable(AdLoaderStub adLoader) {
        mode = 1;
        target = adLoader;
    }

    public DispatchRunnable(AdManagerStub adManager) {
        mode = 2;
        target = adManager;
    }

    public DispatchRunnable(InitializationStub initialization) {
        mode = 3;
        target = initialization;
    }

    public DispatchRunnable(zzbxq zzbxqListener) {
        mode = 4;
        target = zzbxqListener;
    }

    public DispatchRunnable(PendingAction action) {
        mode = 5;
        target = action;
    }

    public DispatchRunnable(ThreadTask task) {
        mode = 6;
        target = task;
    }

    public DispatchRunnable(BackgroundWorker worker) {
        mode = 7;
        target = worker;
    }

    public DispatchRunnable(ConnectionWorker worker) {
        mode = 8;
        target = worker;
    }

    public DispatchRunnable(ConnectionTask task) {
        mode = 10;
        target = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                com.android.billingclient.api.f_2 connection = (com.android.billingclient.api.f_2) target;
                // Sets d.a and d.g to the same values that DispatchCallable's probe sets on
                // failure, then logs and reports g_2.k with event type 6.
                connection.d.a = 0;
                connection.d.g = null;
                connection.d.f.logFailure(BillingEvents.failure(24, 6, com.android.billingclient.api.g_2.k));
                connection.a(com.android.billingclient.api.g_2.k);
                return;
            }
            case 1: {
                AdEventListener listener = ((AdLoaderStub) target).owner.adListener;
                // A missing listener is skipped silently; a RemoteException from the call is
                // logged rather than thrown, so run() completes either way.
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 2: {
                AdEventListener listener = ((AdManagerStub) target).adListener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 3: {
                zzbmh statusListener = ((InitializationStub) target).statusListener;
                // Reports completion with an empty status list; a RemoteException is logged and
                // swallowed, as with the failure notices above.
                if (statusListener != null) {
                    try {
                        statusListener.zzb(Collections.emptyList());
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 4: {
                zzbxq zzbxqListener = (zzbxq) target;
                // Here target is itself the listener, so a null constructor argument is skipped
                // rather than causing a NullPointerException.
                if (zzbxqListener != null) {
                    try {
                        zzbxqListener.zze(1);
                    } catch (RemoteException e) {
                        zzcbn.zzl("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 5: {
                ((PendingAction) target).perform();
                return;
            }
            case 6: {
                ThreadTask task = (ThreadTask) target;
                // The task is bound to the executing thread before execute(), so the binding is in
                // place for the whole run.
                ThreadTask.bindThread(task, Thread.currentThread());
                task.execute();
                return;
            }
            case 7: {
                ((BackgroundWorker) target).process();
                return;
            }
            case 8: {
                ((ConnectionWorker) target).execute();
                return;
            }
            default: {
                // callbacks must be a ConnectionHandler, or the cast below throws
                // ClassCastException; the handler receives a new ConnectionStatus with code 4.
                ConnectionCallbacks callbacks = ((ConnectionTask) target).callbacks;
                ConnectionStatus status = new ConnectionStatus(4);
                ((ConnectionHandler) callbacks).onConnectionResult(status);
            }
        }
    }
}
