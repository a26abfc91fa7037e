// Stand-in for Google Mobile Ads internal executors: both run tasks at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcbc {
    public static final Executor zza = Runnable::run;
    public static final Executor zzb = Runnable::run;
}
