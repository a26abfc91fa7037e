// Stand-in for Play Billing's PurchaseHistoryRecord (not served by any registry here).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {}
