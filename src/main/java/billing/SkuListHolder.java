/*
 * Copies a set into a mutable ArrayList in the set's iteration order; a null set throws
 * NullPointerException.
 */
package billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class SkuListHolder {
    public final ArrayList skus;

    public SkuListHolder(Set set) {
        skus = new ArrayList(Collections.unmodifiableList(new ArrayList(set)));
    }
}
