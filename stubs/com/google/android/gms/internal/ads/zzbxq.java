// Stand-in for Mobile Ads' internal ad load callback (not served by any registry here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbxq {
    void zze(int errorCode) throws RemoteException;
}
