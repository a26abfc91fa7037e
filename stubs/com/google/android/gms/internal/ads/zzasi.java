// Stand-in for Mobile Ads' internal signal client holder (not served by any registry here).
package com.google.android.gms.internal.ads;

public class zzasi {
    public final zzash client;

    public zzasi(zzash client) { this.client = client; }
}
