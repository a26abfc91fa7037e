package billing;

import android.app.Activity;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

/** Callback for a purchase intent request; holds the activity only weakly. */
public class WeakActivityCallback {
    /**
     * Weak, so a pending request does not keep a finished activity alive; get() may return null.
     */
    public final WeakReference<Activity> activity;
    public final ResultReceiver resultReceiver;

    public WeakActivityCallback(WeakReference<Activity> activity, ResultReceiver resultReceiver) {
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }
}
