// Stand-in for Guava's RegularImmutableList (obfuscated c2_2): an array-backed immutable list.
package com.google.common.collect;

public class c2_2 extends r0_2 {
    public static final c2_2 e = new c2_2(new Object[0], 0);

    public final Object[] c;
    public final int d;

    public c2_2(Object[] c, int d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= d) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + d);
        }
        return c[index];
    }

    @Override
    public int size() {
        return d;
    }
}
