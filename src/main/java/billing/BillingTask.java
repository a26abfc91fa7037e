/*
 * Runs one of several deferred actions chosen by an int kind, with target and argument slots whose
 * types depend on that kind. Each constructor fixes the kind and fills both slots, and run
 * switches on the kind and casts the slots back. It covers billing failure replies (0, 1),
 * cancelling a slow future (2), ad view and window work (3 to 7), handling a sign-in response (8),
 * and the task machinery: chaining a continuation that returns a task (9), notifying a failure
 * listener (10), and running a callable into a task (11, handled by default).
 */
package billing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzgbb;
import com.google.android.gms.internal.play_billing.zzb;
import com.revenuecat.purchases.google.BillingWrapper$acknowledge$1$1;

import acknowledge.AcknowledgeHandler;
import adclient.AdOverlayHost;
import adclient.AdsInitializer;
import ads.AdFrame;
import ads.AdRequestWrapper;
import apimanager.ClientCallbacks;
import apimanager.SignInCoordinator;
import clientcore.AccountAccess;
import clientcore.AccountResolution;
import clientcore.RemoteClient;
import connection.ConnectionStatus;
import dynamic.ObjectUnwrapper;
import dynamic.WrappedObject;
import events.LogEvents;
import functions.ResultCallback;
import overlay.BackgroundSetter;
import signinresult.SignInResponse;
import tagging.SignalCollector;
import tasks.ContinuationListener;
import tasks.DefaultExecutors;
import tasks.Deferred;
import tasks.DeferredImpl;
import tasks.ExecutionFailure;
import tasks.FailureListener;
import tasks.ListenerRegistration;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Runnable that performs one of several deferred actions, selected by {@link #kind}. */
public final class BillingTask implements Runnable{

    /**
     * Chooses the branch of run and never changes after construction. The target and argument
     * slots below are cast without checks according to this value.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public BillingTask(com.android.billingclient.api.b_2 client, AcknowledgeHandler handler) {
        this.kind = 1;
        this.target = client;
        this.argument = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Serves kind 11. It completes the task with the callable's value or its exception.
            default: {
                DeferredImpl task = (DeferredImpl) target;
                Callable callable = (Callable) this.argument;
                try {
                    task.setResult(callable.call());
                } catch (Exception exception) {
                    task.setException(exception);
                } catch (Throwable throwable) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped in
                    // RuntimeException so it can still be stored in the task. The Exception clause
                    // comes first so that ordinary exceptions are stored unwrapped.
                    task.setException(new RuntimeException(throwable));
                }
                return;
            }
            case 10: {
                ListenerRegistration registration = (ListenerRegistration) this.argument;
                // The listener is read and called under registration.lock, so changes made under
                // that lock cannot interleave. A null listener means no call.
                synchronized (registration.lock) {
                    FailureListener onFailureListener = (FailureListener) registration.listener;
                    if (onFailureListener != null) {
                        Exception exception = ((Deferred) target).getException();
                        // The task is expected to hold an exception. If it holds none, run throws
                        // NullPointerException with the message "null reference" while still
                        // holding the lock.
                        Objects.requireNonNull(exception, "null reference");
                        onFailureListener.onFailure(exception);
                    }
                    return;
                }
            }
            case 9: {
                ContinuationListener listener = (ContinuationListener) this.argument;
                Deferred next;
                try {
                    // The continuation must return another task. Its eventual outcome is relayed
                    // to resultTask through the same listener.
                    next = (Deferred) listener.continuation.then((Deferred) target);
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
                // A null result is turned into an exception on resultTask instead of being thrown
                // here.
                if (next == null) {
                    listener.resultTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The one listener is registered for success, failure and cancellation, so it
                // hears whichever way the next task finishes.
                Executor executor = DefaultExecutors.direct;
                next.addSuccessListener(executor, listener);
                next.addFailureListener(executor, listener);
                next.addCanceledListener(executor, listener);
                return;
            }
            case 8: {
                SignInCoordinator coordinator = (SignInCoordinator) this.argument;
                SignInResponse response = (SignInResponse) target;
                // The response status is checked first, then the account-resolution status. Only
                // when both succeed and accountAccess and scopes are non-null are they stored, and
                // the remote service is requested only if the callbacks are already connected.
                // Every other path reports a failure, and every path ends by disconnecting the
                // coordinator's client.
                ConnectionStatus status = response.connectionStatus;
                if (status.isSuccess()) {
                    AccountResolution resolution = response.accountResolution;
                    Objects.requireNonNull(resolution, "null reference");
                    status = resolution.status;
                    if (status.isSuccess()) {
                        AccountAccess accountAccess = resolution.getAccountAccess();
                        Set<Scope> scopes = coordinator.scopes;
                        ClientCallbacks clientCallbacks = (ClientCallbacks) coordinator.callbacks;
                        if (accountAccess != null && scopes != null) {
                            clientCallbacks.accountAccess = accountAccess;
                            clientCallbacks.scopes = scopes;
                            if (clientCallbacks.connected) {
                                clientCallbacks.client.getRemoteService(accountAccess, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            clientCallbacks.reportFailure(new ConnectionStatus(4));
                        }
                    } else {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + status,
                                new Exception());
                        ((ClientCallbacks) coordinator.callbacks).reportFailure(status);
                    }
                } else {
                    ((ClientCallbacks) coordinator.callbacks).reportFailure(status);
                }
                ((RemoteClient) coordinator.client).disconnect();
                return;
            }
            case 7: {
                AdFrame adView = (AdFrame) target;
                AdRequestWrapper request = (AdRequestWrapper) this.argument;
                try {
                    // An IllegalStateException from loadAd is reported under the
                    // "BaseAdView.loadAd" label and not rethrown.
                    adView.delegate.loadAd(request.request);
                } catch (IllegalStateException exception) {
                    zzbus.zza(adView.getContext()).zzf(exception, "BaseAdView.loadAd");
                }
                return;
            }
            case 6: {
                SignalCollector collector = (SignalCollector) target;
                zzdpj[] holder = (zzdpj[]) this.argument;
                // The holder is a single-slot array, and only index 0 is read. If that slot is
                // null, nothing is passed on.
                zzdpj signal = holder[0];
                if (signal != null) {
                    collector.consumer.zzb(zzgbb.zzh(signal));
                }
                return;
            }
            // Sets the owner activity's window background to the given drawable.
            case 5:
                ((BackgroundSetter) target).owner.activity.getWindow().setBackgroundDrawable((Drawable) this.argument);
                return;
            case 4: {
                AdsInitializer initializer = (AdsInitializer) target;
                Context context = (Context) this.argument;
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                    return;
                }
            }
            case 3: {
                AdOverlayHost host = (AdOverlayHost) target;
                WrappedObject wrapped = (WrappedObject) this.argument;
                // The wrapped object must unwrap to a View, or the cast throws before anything is
                // added to the container.
                View view = (View) ObjectUnwrapper.unwrap(wrapped);
                host.container.addView(view);
                return;
            }
            case 2: {
                // Cancels the task if it is still running and runs the timeout callback.
                Future<?> future = (Future<?>) target;
                Runnable onTimeout = (Runnable) this.argument;
                if (future.isDone()) return;
                if (future.isCancelled()) return;
                // cancel(true) allows the running thread to be interrupted. The timeout callback
                // is optional and runs only after this cancel attempt.
                future.cancel(true);
                zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout == null) return;
                onTimeout.run();
                return;
            }
            case 1: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                AcknowledgeHandler handler = (AcknowledgeHandler) this.argument;
                // The fixed outcome is logged first. It is then passed, together with the
                // handler's token, to the acknowledge result helper.
                BillingOutcome outcome = com.android.billingclient.api.g_2.k;
                client.f.log(LogEvents.failure(24, 3, outcome));
                BillingWrapper$acknowledge$1$1.a((ResultCallback) handler.callback, (String) handler.token, outcome);
                return;
            }
            case 0: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                ProductDetailsListener listener = (ProductDetailsListener) this.argument;
                BillingOutcome outcome = com.android.billingclient.api.g_2.k;
                client.f.log(LogEvents.failure(24, 7, outcome));
                // The listener receives an empty list, never null, together with the fixed failure
                // outcome.
                listener.onProductDetails(outcome, new ArrayList<>());
                return;
            }
        }
    }

    public BillingTask(com.android.billingclient.api.b_2 client, ProductDetailsListener listener) {
        this.kind = 0;
        this.target = client;
        this.argument = listener;
    }

    public BillingTask(AdOverlayHost host, WrappedObject wrapped) {
        this.kind = 3;
        this.target = host;
        this.argument = wrapped;
    }

    public BillingTask(AdsInitializer initializer, Context context) {
        this.kind = 4;
        this.target = initializer;
        this.argument = context;
    }

    public BillingTask(BackgroundSetter setter, Drawable background) {
        this.kind = 5;
        this.target = setter;
        this.argument = background;
    }

    /**
     * The listener goes into argument and the task into target, the reverse of the parameter
     * order.
     */
    public BillingTask(ContinuationListener listener, Deferred task) {
        this.kind = 9;
        this.argument = listener;
        this.target = task;
    }

    public BillingTask(ListenerRegistration registration, Deferred task) {
        this.kind = 10;
        this.argument = registration;
        this.target = task;
    }

    /**
     * Kind 11 has no case label, so the default branch runs it.
     */
    public BillingTask(DeferredImpl task, Callable callable) {
        this.kind = 11;
        this.target = task;
        this.argument = callable;
    }

    public BillingTask(Future future, Runnable onTimeout) {
        this.kind = 2;
        this.target = future;
        this.argument = onTimeout;
    }

    public BillingTask(SignalCollector collector, zzdpj[] holder) {
        this.kind = 6;
        this.target = collector;
        this.argument = holder;
    }

    public BillingTask(AdFrame adView, AdRequestWrapper request) {
        this.kind = 7;
        this.target = adView;
        this.argument = request;
    }

    /**
     * The coordinator is stored in argument and the response in target.
     */
    public BillingTask(SignInCoordinator coordinator, SignInResponse response) {
        this.kind = 8;
        this.argument = coordinator;
        this.target = response;
    }
}
