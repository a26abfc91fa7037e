// Stand-in for Google Mobile Ads' internal initialization-status listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbmh {
    void zzb(List<?> adapterStatuses) throws RemoteException;
}
