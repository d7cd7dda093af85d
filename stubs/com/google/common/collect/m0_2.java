// Stand-in for Guava's ImmutableList.Builder (obfuscated m0_2): collects elements, C() builds the list.
package com.google.common.collect;

import java.util.Arrays;

public final class m0_2 {
    public Object[] a = new Object[4];
    public int b;

    /** add */
    public m0_2 a(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + b);
        }
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = element;
        return this;
    }

    /** build */
    public c2_2 C() {
        return r0_2.j(b, a);
    }
}
