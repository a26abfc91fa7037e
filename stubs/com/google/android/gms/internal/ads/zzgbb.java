// Stand-in for Mobile Ads' internal future helper (not served by any registry here).
package com.google.android.gms.internal.ads;

public final class zzgbb {
    public static Object zzh(zzdpj value) { return value; }
}
