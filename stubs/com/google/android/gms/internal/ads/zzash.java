// Stand-in for Mobile Ads' internal signal client (not served by any registry here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzash {
    public static zzash zzt(String value, Context context, boolean flag) { return new zzash(); }
}
