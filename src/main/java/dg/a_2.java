/*
 * Builds a Handler whose messages are asynchronous, so synchronization barriers do not hold them.
 */
package dg;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers. */
public class a_2 {
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
