// Stand-in for the Huawei location kit's task-chain Result (obfuscated d_2): a task's outcome with its data.
package com.huawei.location.lite.common.chain;

public abstract class d_2 {
    public final a_2 a;

    protected d_2(a_2 a) {
        this.a = a;
    }
}
