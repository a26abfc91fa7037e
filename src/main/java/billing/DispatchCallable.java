/*
 * Runs one of several unrelated jobs as a Callable: each constructor stores its argument in target
 * and fixes mode, and call() switches on mode to cast target back and run the matching job. Mode 0
 * probes a billing connection for the highest subscription and in-app levels that reply 0, records
 * them as flags on connection.d, logs the outcome and reports it through connection.a. Modes 2, 3
 * and 4 return a value built from a Uri, a signal request or a view signal source.
 */
package billing;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzash;
import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.play_billing.zzb;

import adsignals.ViewSignalSource;
import adsinternal.AdServices;
import adsinternal.SignalRequest;
import adsutil.AdUtil;

import java.util.concurrent.Callable;

import logging.BillingEvents;

public final class DispatchCallable implements Callable {
    /**
     * The runtime type must match mode, because call() casts it without checking.
     */
    public final Object target;
    public final int mode;

    public DispatchCallable(com.android.billingclient.api.f_2 connection) {
        mode = 0;
        target = connection;
    }

    public DispatchCallable(SignalRequest request) {
        mode = 3;
        target = request;
    }

    public DispatchCallable(Uri uri) {
        mode = 2;
        target = uri;
    }

    public DispatchCallable(ViewSignalSource signalSource) {
        mode = 4;
        target = signalSource;
    }

    @Override
    public final Object call() {
        // Mode 4 is handled by the default branch.
        switch (mode) {
            case 0: {
                com.android.billingclient.api.f_2 connection = (com.android.billingclient.api.f_2) target;
                // b is read while holding the lock on a; when it is set, the probe is skipped and
                // nothing is logged or reported.
                synchronized (connection.a) {
                    if (connection.b) {
                        return null;
                    }
                }
                Bundle bundle;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                } else {
                    bundle = null;
                }
                // It starts non-zero, so an exception before the first probe ends in the failure
                // branch.
                int responseCode = 3;
                int failureCode;
                try {
                    String packageName = connection.d.e.getPackageName();

                    // Probe from the newest API level down for subscription support
                    int subsLevel = 20;
                    // Example: if levels 20 and 19 reply non-zero and 18 replies 0, subsLevel
                    // stays 18; if every level down to 3 fails, subsLevel becomes 0.
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (bundle == null) {
                            responseCode = connection.d.g.zzq(subsLevel, packageName, "subs");
                        } else {
                            responseCode = connection.d.g.zzc(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    // With subsLevel 18 both flags are true; with 4, j is false and i is true;
                    // with 0 both are false.
                    connection.d.j = subsLevel >= 5;
                    connection.d.i = subsLevel >= 3;
                    // The failure code for logging.
                    if (subsLevel < 3) {
                        zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                        failureCode = 9;
                    } else {
                        failureCode = 1;
                    }

                    // Same descending probe for in-app. If no level returns 0, k keeps its
                    // previous value and responseCode holds the last non-zero reply.
                    for (int inAppLevel = 20; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = connection.d.g.zzq(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = connection.d.g.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            connection.d.k = inAppLevel;
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }

                    // Each flag is true when k reaches its threshold; for example, k = 17 sets s,
                    // r, q, p, o, n, m and l but leaves t, u and v false.
                    connection.d.v = connection.d.k >= 20;
                    connection.d.u = connection.d.k >= 19;
                    connection.d.t = connection.d.k >= 18;
                    connection.d.s = connection.d.k >= 17;
                    connection.d.r = connection.d.k >= 16;
                    connection.d.q = connection.d.k >= 15;
                    connection.d.p = connection.d.k >= 14;
                    connection.d.o = connection.d.k >= 12;
                    connection.d.n = connection.d.k >= 9;
                    connection.d.m = connection.d.k >= 8;
                    connection.d.l = connection.d.k >= 6;
                    // This overwrites the subscription failure code, so when no in-app level is
                    // found the log shows 36 even if subscriptions also failed.
                    if (connection.d.k < 3) {
                        zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        failureCode = 36;
                    }
                    // responseCode here is the last in-app reply, so the outcome depends on the
                    // in-app probe: it succeeds whenever an in-app level answered 0, even if no
                    // subscription level did.
                    if (responseCode == 0) {
                        connection.d.a = 2;
                    } else {
                        connection.d.a = 0;
                        connection.d.g = null;
                    }
                } catch (Exception e) {
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // An exception resets the same state as a failed probe and reports code 42 in
                    // place of any code set above.
                    connection.d.a = 0;
                    connection.d.g = null;
                    failureCode = 42;
                }
                // Success and failure both log event type 6; on failure, failureCode and g_2.a are
                // logged, and g_2.a is also handed to connection.a.
                if (responseCode == 0) {
                    connection.d.f.logSuccess(BillingEvents.success(6));
                    connection.a(com.android.billingclient.api.g_2.i);
                } else {
                    connection.d.f.logFailure(BillingEvents.failure(failureCode, 6, com.android.billingclient.api.g_2.a));
                    connection.a(com.android.billingclient.api.g_2.a);
                }
                return null;
            }
            case 2: {
                AdUtil adUtil = AdServices.instance.adUtil;
                return AdUtil.fromUri((Uri) target);
            }
            case 3: {
                SignalRequest request = (SignalRequest) target;
                // Builds a zzash from the request's info value and source with the flag false, and
                // returns it wrapped in a zzasi.
                zzash signalClient = zzash.zzt(request.info.value, request.source, false);
                return new zzasi(signalClient);
            }
            default: {
                return ((ViewSignalSource) target).getViewSignals();
            }
        }
    }
}
