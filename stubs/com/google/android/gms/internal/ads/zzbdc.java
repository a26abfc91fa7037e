// Stand-in for a Google Mobile Ads internal flag registry: plain mutable flags, off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbdc {
    /** With a zzbet flag, picks a background thread for SDK initialization. */
    public static final Flag zzks = new Flag();

    public static void zza(Context context) {
    }

    /** A boolean flag; tests may set {@code value}. */
    public static final class Flag {
        public Boolean value = Boolean.FALSE;

        public Boolean zze() {
            return value;
        }
    }
}
