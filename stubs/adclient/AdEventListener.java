// Stand-in for Mobile Ads' internal ad event listener (not served by any registry here).
package adclient;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
