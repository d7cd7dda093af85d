package c0;

import java.util.concurrent.atomic.AtomicReference;

/** Camera holder: n the pending camera id (also the lock), a the current one, c re-applies. */
public class y0_2 {
    public final AtomicReference n = new AtomicReference();
    public int a;
    public final Runnable c;

    public y0_2(int a, Runnable c) {
        this.a = a;
        this.c = c;
    }

    public int H() {
        return a;
    }

    public void L() {
        c.run();
    }
}
