// Stand-in for Google Mobile Ads' internal initialization-status callback.
package mobileads;

import com.google.android.gms.internal.ads.zzbmh;

import java.util.List;

public class InitializationCallback implements zzbmh {
    private final AdsSdkManager manager;

    public InitializationCallback(AdsSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void zzb(List<?> adapterStatuses) {
        manager.onInitialized();
    }
}
