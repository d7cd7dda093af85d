// Stand-in for Guava's natural ordering (obfuscated a2_2): compares Comparables by compareTo.
package com.google.common.collect;

import java.util.Comparator;

public final class a2_2 implements Comparator<Comparable> {
    public static final a2_2 a = new a2_2();

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
