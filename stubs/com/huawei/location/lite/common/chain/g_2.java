// Stand-in for the Huawei location kit's task-chain timeout exception (obfuscated g_2).
package com.huawei.location.lite.common.chain;

public final class g_2 extends Exception {
    public g_2() {
        super("task chain timed out");
    }
}
