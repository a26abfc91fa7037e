/*
 * Mutable response code and debug message; toString shows the code through zzb.zzg beside the
 * message.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        return "Response Code: " + zzb.zzg(responseCode) + ", Debug Message: " + debugMessage;
    }
}
