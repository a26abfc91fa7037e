// Stand-in for Play Billing's SkuDetails (not served by any registry here).
package com.android.billingclient.api;

public class d_2 {}
