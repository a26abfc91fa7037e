// Stand-in for Play Billing's Purchase (not served by any registry here).
package com.android.billingclient.api;

public class Purchase {}
