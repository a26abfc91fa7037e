// Stand-in for Play Billing's internal listener type. Play Billing is a client of the Play
// Store's billing service, which does not run here, and no served build holds this obfuscated
// internal under this name.
package com.android.billingclient.api;

public class c_2 {}
