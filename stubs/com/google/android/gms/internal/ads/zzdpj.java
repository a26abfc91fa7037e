// Stand-in for Mobile Ads' internal signal value (not served by any registry here).
package com.google.android.gms.internal.ads;

public class zzdpj {}
