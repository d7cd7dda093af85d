// Stand-in for Guava's UnmodifiableListIterator (obfuscated n0_2): the shared empty-list marker.
package com.google.common.collect;

public final class n0_2 {
}
