// Stand-in for Google Mobile Ads' internal adapter creator.
package com.google.android.gms.internal.ads;

public class zzbpo {
}
