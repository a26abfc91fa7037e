// Stand-in for Play Billing's internal helper. Play Billing is a client of the Play Store's
// billing service, which does not run here, and no served build holds this obfuscated internal
// under this name.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import billing.BundleResult;

public final class zzb {
    public static BundleResult zze(Bundle bundle, String tag) { return new BundleResult(0, tag); }

    public static String zzg(int code) { return String.valueOf(code); }

    public static void zzi(String tag, String message) {}

    public static void zzj(String tag, String message) {}

    public static void zzk(String tag, String message, Throwable error) {}
}
