// Stand-in for Google Mobile Ads' internal logger: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcbn {
    private static final String TAG = "Ads";

    public static void zze(String msg) {
        Log.d(TAG, msg);
    }

    public static void zzf(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void zzh(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void zzk(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void zzl(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
