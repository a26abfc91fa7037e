/*
 * Callable that passes the constant 12, the client's package name from client.e, params and a new
 * WeakActivityCallback to client.g.zzm, then returns null.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class PurchaseIntentCallable implements Callable {
    public final com.android.billingclient.api.b_2 client;
    public final Bundle params;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    @Override
    public final Object call() throws RemoteException {
        // The activity is held only through a WeakReference, so this call does not keep it
        // reachable; a RemoteException propagates to whatever runs the callable.
        client.g.zzm(12, client.e.getPackageName(), params,
                new WeakActivityCallback(new WeakReference<>(activity), resultReceiver));
        return null;
    }

    public PurchaseIntentCallable(com.android.billingclient.api.b_2 client, Bundle params, Activity activity,
            ResultReceiver resultReceiver) {
        this.client = client;
        this.params = params;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }
}
