// Stand-in for Mobile Ads' internal signal request (not served by any registry here).
package adsinternal;

import android.content.Context;

public class SignalRequest {
    public Info info;
    public Context source;

    public static class Info {
        public String value;
    }
}
