// Stand-in for Mobile Ads' internal tagging JS interface (not served by any registry here).
package tagging;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import com.google.android.gms.internal.ads.zzasj;

public class TaggingJsInterface {
    public SignalAppender signalAppender;
    public Context context;
    public View view;
    public Pinger pinger;

    public interface SignalAppender {
        Uri zza(Uri uri, Context context, View view, Activity activity) throws zzasj;
    }

    public interface Pinger {
        void zzc(String url, Object extra);
    }
}
