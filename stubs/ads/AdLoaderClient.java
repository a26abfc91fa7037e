// Stand-in for Mobile Ads' ad loader (not served by any registry here).
package ads;

import android.content.Context;
import android.os.RemoteException;
import adclient.AdRequestData;

public class AdLoaderClient {
    public Service service;
    public Converter requestConverter;
    public Context context;

    public interface Service {
        void zzg(Object request) throws RemoteException;
    }

    public interface Converter {
        Object convert(Context context, AdRequestData data);
    }
}
