// Stand-in for AndroidX Lifecycle's LiveData (obfuscated d0_2): observers kept for ever until removed.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class d0_2 {
    public final Set<Object> observers = new LinkedHashSet<>();

    /** observeForever */
    public void f(Object observer) {
        observers.add(observer);
    }

    /** removeObserver */
    public void j(Object observer) {
        observers.remove(observer);
    }
}
