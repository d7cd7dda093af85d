package jg;

import java.util.concurrent.CountDownLatch;

/** A method-call reply that keeps what it was given; kind 3 also counts its latch down on any reply. */
public final class f_2 implements jh.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object result;
    public boolean notImplemented;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void c(Object result) {
        this.result = result;
        reply();
    }

    @Override
    public void b() {
        notImplemented = true;
        reply();
    }

    private void reply() {
        if (kind == 3) {
            ((CountDownLatch) second).countDown();
        }
    }
}
