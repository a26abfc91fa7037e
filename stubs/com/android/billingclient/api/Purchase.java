// Stand-in for Play Billing's Purchase. Play Billing is a client of the Play Store's billing
// service, which does not run here.
package com.android.billingclient.api;

public class Purchase {}
