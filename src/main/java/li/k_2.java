package li;

import java.util.Collection;

/** Collection helpers (Kotlin CollectionsKt). */
public final class k_2 {
    /** The size of a collection, else 10 as a capacity guess. */
    public static int S(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
