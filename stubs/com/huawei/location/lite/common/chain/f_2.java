// Stand-in for the Huawei location kit's task-chain config (obfuscated f_2): result listener holder, timeout, timed-out flag.
package com.huawei.location.lite.common.chain;

import holder.ValueHolder;

public final class f_2 {
    public ValueHolder c;
    /** Timeout in milliseconds. */
    public long d;
    /** Set once the chain timed out. */
    public boolean e;

    public f_2(ValueHolder c, long d) {
        this.c = c;
        this.d = d;
    }
}
