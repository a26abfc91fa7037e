// Stand-in for Google Mobile Ads internal initialization flags: off unless set.
package com.google.android.gms.internal.ads;

public class zzbet {
    /** Initialize on the zzcbc.zza executor. */
    public static final zzbdc.Flag zza = new zzbdc.Flag();
    /** Initialize on the zzcbc.zzb executor. */
    public static final zzbdc.Flag zzb = new zzbdc.Flag();
}
