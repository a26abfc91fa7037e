// Stand-in for Play Billing's internal billing client. Play Billing is a client of the Play
// Store's billing service, which does not run here, and no served build holds this obfuscated
// internal under this name.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import billing.WeakActivityCallback;
import logging.BillingLogger;

public class b_2 {
    public int a;
    public Broadcasts d;
    public Context e;
    public BillingLogger f;
    public Service g;
    public boolean i, j;
    public int k;
    public boolean l, m, n, o, p, q, r, s, t, u, v;

    public static class Broadcasts {
        public Object b;
    }

    public interface Service {
        int zzq(int apiVersion, String packageName, String type) throws RemoteException;

        int zzc(int apiVersion, String packageName, String type, Bundle extras) throws RemoteException;

        void zzm(int apiVersion, String packageName, Bundle params, WeakActivityCallback callback) throws RemoteException;

        Bundle zzg(int apiVersion, String packageName, String sku, String type, String token, Bundle extras) throws RemoteException;
    }
}
