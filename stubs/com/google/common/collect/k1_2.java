// Stand-in for Guava's immutable sorted collection (obfuscated k1_2): its elements sorted by comparator d.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class k1_2 implements r2_2 {
    public final Comparator d;
    public final List e;

    public k1_2(Comparator d, Collection elements) {
        this.d = d;
        List sorted = new ArrayList(elements);
        sorted.sort(d);
        this.e = Collections.unmodifiableList(sorted);
    }

    @Override
    public Iterator iterator() {
        return e.iterator();
    }
}
