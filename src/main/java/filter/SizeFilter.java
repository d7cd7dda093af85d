/*
 * Collects the union of allowedSizes over all given quirks into one set; duplicate sizes collapse
 * and an empty quirk list gives an empty set.
 */
package filter;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import quirks.SizeQuirk;

/** The sizes every given quirk allows, merged into one set. */
public final class SizeFilter {
    public final Object quirks;
    public final Object sizes;

    public SizeFilter(ArrayList<SizeQuirk> quirks) {
        this.quirks = quirks;
        Set<Size> allowed = new HashSet<>();
        for (SizeQuirk quirk : quirks) {
            allowed.addAll(quirk.allowedSizes);
        }
        this.sizes = allowed;
    }
}
