// Stand-in for the Huawei location kit's task-chain runner (obfuscated e_2): runs the holder's tasks in order.
package com.huawei.location.lite.common.chain;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import credential.SessionHolder;

/**
 * Runs each task of holder.first on the data the previous one returned. A result other than
 * success (c_2) ends the chain and is returned; an interrupt between tasks throws.
 */
public final class e_2 implements Callable<d_2> {
    public final SessionHolder holder;
    public final int kind;

    public e_2(SessionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public d_2 call() throws Exception {
        a_2 data = new a_2();
        d_2 result = null;
        for (Object task : (List) holder.first) {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException("task chain cancelled");
            }
            result = ((Function<a_2, d_2>) task).apply(data);
            if (!(result instanceof c_2)) {
                return result;
            }
            data = result.a;
        }
        return result;
    }
}
