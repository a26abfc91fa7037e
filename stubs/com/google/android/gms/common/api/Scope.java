// Stand-in for Play services' API scope (not served by any registry here).
package com.google.android.gms.common.api;

public class Scope {}
