// Stand-in for Guava's SortedIterable (obfuscated r2_2): an Iterable in the order of a comparator.
package com.google.common.collect;

public interface r2_2 extends Iterable {
}
