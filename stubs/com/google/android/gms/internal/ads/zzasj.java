// Stand-in for Mobile Ads' internal signal append failure (not served by any registry here).
package com.google.android.gms.internal.ads;

public class zzasj extends Exception {
}
