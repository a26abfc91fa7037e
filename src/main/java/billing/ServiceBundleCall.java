/*
 * Callable that makes one remote call through the billing client's g member, passing the stored
 * version, sku, type and extras along with the package name from e.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ServiceBundleCall implements Callable {

    public final com.android.billingclient.api.b_2 billingClient;
    public final int apiVersion;
    public final String sku;
    public final String skuType;

    public ServiceBundleCall(com.android.billingclient.api.b_2 billingClient, int apiVersion, String sku, String skuType,
            com.android.billingclient.api.c_2 listener, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;
    }

    public final Bundle extras;

    @Override
    public final Object call() throws RemoteException {
        // A RemoteException from the call propagates to whoever invokes call.
        return billingClient.g.zzg(this.apiVersion, this.billingClient.e.getPackageName(), this.sku, this.skuType, null, extras);
    }

}
