// Stand-in for Play Billing's internal immutable list. Play Billing is a client of the Play
// Store's billing service, which does not run here, and no served build holds this obfuscated
// internal under this name.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    public static <E> List<E> zzk() { return Collections.emptyList(); }
}
