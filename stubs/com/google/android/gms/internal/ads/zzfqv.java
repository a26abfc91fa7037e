// Stand-in for Mobile Ads' internal shared ad utility type (not served by any registry here).
package com.google.android.gms.internal.ads;

public class zzfqv {}
