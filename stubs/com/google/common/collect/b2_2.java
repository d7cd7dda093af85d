// Stand-in for Guava's Ordering (obfuscated b2_2); callers here only read a shared instance.
package com.google.common.collect;

public class b2_2 {
}
