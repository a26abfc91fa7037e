/*
 * Runs one of several deferred callbacks chosen by an int kind, with two untyped slots (target and
 * argument) whose meaning depends on that kind. Each constructor fixes the kind and fills both
 * slots, and run switches on the kind and casts the slots back to the types that constructor took.
 * Constructors here set kinds 0 to 5 and 7 to 9. Kinds 0 to 2 hand a billing outcome to a
 * listener, 3 to 5 do ad setup, click and load work, and 7 to 9 complete or notify deferred tasks.
 */
package billing;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import adclient.AdRequestData;
import adclient.AdsInitializer;
import adruntime.AdRuntime;
import ads.AdLoaderClient;
import events.LogEvents;
import tagging.TaggingJsInterface;
import tasks.CompleteListener;
import tasks.ContinuationListener;
import tasks.Deferred;
import tasks.ExecutionFailure;
import tasks.ListenerRegistration;
import tasks.SuccessListener;
import v7.TaskSuccessHook;

/** Runnable that performs one of several deferred callbacks, selected by {@link #kind}. */
public final class BillingCallbackTask implements Runnable{

    /**
     * Chooses the branch of run. It is final and set only by a constructor, so a task keeps one
     * behavior for its whole life.
     */
    public final int kind;
    /**
     * What this slot holds depends on kind, and run casts it without checking. If the kind and the
     * contents disagree, run throws ClassCastException rather than the constructor.
     */
    public final Object target;
    /**
     * Second untyped slot that run casts by kind, just like target.
     */
    public final Object argument;


    /**
     * Kind 0 reports a purchase-history failure to the listener.
     */
    public BillingCallbackTask(com.android.billingclient.api.b_2 client, PurchaseHistoryListener listener) {
        this.kind = 0;
        this.target = client;
        this.argument = listener;
    }


    public BillingCallbackTask(com.android.billingclient.api.b_2 client, PurchasesListener listener) {
        this.kind = 1;
        this.target = client;
        this.argument = listener;
    }

    public BillingCallbackTask(com.android.billingclient.api.b_2 client, BillingOutcome outcome) {
        this.kind = 2;
        this.target = client;
        this.argument = outcome;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The default branch serves kind 9. It hands the finished task's result to the
            // success listener under the registration lock.
            default: {
                ListenerRegistration registration = (ListenerRegistration) this.argument;
                // The listener is read and called while holding registration.lock, so other code
                // that changes the listener under the same lock cannot interleave with the call.
                // If the listener is null, nothing is called.
                synchronized (registration.lock) {
                    SuccessListener successListener = (SuccessListener) registration.listener;
                    if (successListener != null) {
                        // Reads the finished task's result and passes it straight to the listener.
                        Object result = ((Deferred) target).getResult();
                        successListener.onSuccess(result);
                    }
                    return;
                }
            }
            case 8: {
                ListenerRegistration registration = (ListenerRegistration) this.argument;
                synchronized (registration.lock) {
                    CompleteListener completeListener = (CompleteListener) registration.listener;
                    if (completeListener != null) {
                        completeListener.onComplete((Deferred) target);
                    }
                    return;
                }
            }
            case 7: {
                Deferred task = (Deferred) target;
                ContinuationListener listener = (ContinuationListener) this.argument;
                // A canceled task never reaches the continuation. Its cancellation is carried to
                // resultTask instead.
                if (task.isCanceled()) {
                    listener.resultTask.trySetCanceled();
                    return;
                }
                Object result;
                try {
                    result = listener.continuation.then(task);
                } catch (ExecutionFailure failure) {
                    if (failure.getCause() instanceof Exception) {
                        listener.resultTask.setException((Exception) failure.getCause());
                        return;
                    }
                    listener.resultTask.setException(failure);
                    return;
                } catch (Exception exception) {
                    listener.resultTask.setException(exception);
                    return;
                }
                // Reached only when the continuation returned normally. Its value, even null,
                // becomes the result.
                listener.resultTask.setResult(result);
                return;
            }
            case 5: {
                AdLoaderClient loader = (AdLoaderClient) target;
                AdRequestData request = (AdRequestData) this.argument;
                try {
                    // The request is converted using the loader's context and then sent to the
                    // service. A RemoteException is only logged, so the failure never reaches the
                    // caller.
                    loader.service.zzg(loader.requestConverter.convert(loader.context, request));
                } catch (RemoteException exception) {
                    zzcbn.zzh("Failed to load ad.", exception);
                }
                return;
            }
            case 4: {
                TaggingJsInterface jsInterface = (TaggingJsInterface) target;
                String url = (String) this.argument;
                // The URI is parsed before the try block, so if appending the signal fails, the
                // unmodified URI is still pinged below.
                Uri uri = Uri.parse(url);
                try {
                    uri = jsInterface.signalAppender.zza(uri, jsInterface.context, jsInterface.view, null);
                }
                catch (zzasj exception) {
                    zzcbn.zzf("Failed to append the click signal to URL: ", exception);
                    AdRuntime.instance.errorReporter.zzw(exception, "TaggingLibraryJsInterface.recordClick");
                }
                // The ping runs whether or not the signal was appended.
                jsInterface.pinger.zzc(uri.toString(), null);
                return;
            }
            case 3: {
                AdsInitializer initializer = (AdsInitializer) target;
                Context context = (Context) this.argument;
                // Initialization runs while holding the initializer's own lock, so it never
                // overlaps with other code that takes that lock.
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                    return;
                }
            }
            case 2: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                BillingOutcome outcome = (BillingOutcome) this.argument;
                // The listener field is read from client.d.b. When it is absent, a log line is the
                // only effect and no callback happens.
                if (((PurchasesUpdatedReceiver) client.d.b).listener == null) {
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
                ((PurchasesUpdatedReceiver) client.d.b).listener.onPurchasesUpdated(outcome, null);
                return;
            }
            case 1: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                PurchasesListener listener = (PurchasesListener) this.argument;
                // The outcome is a fixed constant. It is logged first and then given to the
                // listener along with zzu.zzk() as the purchase list.
                BillingOutcome outcome = com.android.billingclient.api.g_2.k;
                client.f.log(LogEvents.failure(24, 9, outcome));
                listener.onPurchases(outcome, zzu.zzk());
                return;
            }
            case 0: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                PurchaseHistoryListener listener = (PurchaseHistoryListener) this.argument;
                // This uses the same fixed outcome as kind 1, but the history listener receives
                // null instead of a list.
                BillingOutcome outcome = com.android.billingclient.api.g_2.k;
                client.f.log(LogEvents.failure(24, 11, outcome));
                listener.onPurchaseHistory(outcome, null);
                return;
            }
        }
    }

    public BillingCallbackTask(AdsInitializer initializer, Context context) {
        this.kind = 3;
        this.target = initializer;
        this.argument = context;
    }

    /**
     * The parameter order is swapped: the listener goes into argument and the task into target.
     */
    public BillingCallbackTask(ContinuationListener listener, Deferred task) {
        this.kind = 7;
        this.argument = listener;
        this.target = task;
    }

    /**
     * Kind 8 passes the finished task itself to a complete listener.
     */
    public BillingCallbackTask(ListenerRegistration registration, Deferred task) {
        this.kind = 8;
        this.argument = registration;
        this.target = task;
    }

    public BillingCallbackTask(ListenerRegistration registration, Deferred task, TaskSuccessHook hook) {
        this.kind = 9;
        this.argument = registration;
        this.target = task;
    }

    public BillingCallbackTask(TaggingJsInterface jsInterface, String url) {
        this.kind = 4;
        this.target = jsInterface;
        this.argument = url;
    }

    public BillingCallbackTask(AdLoaderClient loader, AdRequestData request) {
        this.kind = 5;
        this.target = loader;
        this.argument = request;
    }
}
