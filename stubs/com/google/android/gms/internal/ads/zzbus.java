// Stand-in for Mobile Ads' internal error reporter (not served by any registry here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbus {
    public static zzbus zza(Context context) { return new zzbus(); }

    public void zzf(Throwable error, String where) {}
}
