// Stand-in for Play Billing's internal immutable list (not served by any registry here).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    public static <E> List<E> zzk() { return Collections.emptyList(); }
}
