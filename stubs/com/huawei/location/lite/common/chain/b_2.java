// Stand-in for the Huawei location kit's task-chain failure result (obfuscated b_2).
package com.huawei.location.lite.common.chain;

public final class b_2 extends d_2 {
    public b_2(a_2 a) {
        super(a);
    }
}
