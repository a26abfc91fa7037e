package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzb;
import com.revenuecat.purchases.google.BillingWrapper$showInAppMessagesIfNeeded$1$1;

import functions.Callback;
import holders.CallbackHolder;

/**
 * Parses each result bundle and forwards it to the callback held by the holder.
 */
public final class BillingResultReceiver extends ResultReceiver {
    public final CallbackHolder listener;

    public BillingResultReceiver(Handler handler, CallbackHolder holder) {
        super(handler);
        this.listener = holder;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        // The result code is not used; only the bundle is parsed.
        BundleResult result = zzb.zze(bundle, "BillingClient");
        // listener.target must be a Callback, or this cast throws ClassCastException.
        BillingWrapper$showInAppMessagesIfNeeded$1$1.a((Callback) listener.target, result);
    }
}
