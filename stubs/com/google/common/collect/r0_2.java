// Stand-in for Guava's ImmutableList (obfuscated r0_2): an unmodifiable list backed by an array.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Arrays;

public abstract class r0_2 extends AbstractList<Object> {
    /** Shared empty iterator marker. */
    public static final n0_2 b = new n0_2();

    /** List of the first n elements of the array. */
    public static c2_2 j(int n, Object[] elements) {
        return n == 0 ? c2_2.e : new c2_2(Arrays.copyOf(elements, n), n);
    }

    /** copyOf: the list itself when already immutable, else an immutable copy. */
    public static r0_2 l(java.util.Collection<?> elements) {
        if (elements instanceof r0_2) {
            return (r0_2) elements;
        }
        Object[] array = elements.toArray();
        return j(array.length, array);
    }
}
