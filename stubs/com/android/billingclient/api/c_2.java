// Stand-in for Play Billing's internal listener type (not served by any registry here).
package com.android.billingclient.api;

public class c_2 {}
