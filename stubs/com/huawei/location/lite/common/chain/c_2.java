// Stand-in for the Huawei location kit's task-chain success result (obfuscated c_2).
package com.huawei.location.lite.common.chain;

public final class c_2 extends d_2 {
    public c_2(a_2 a) {
        super(a);
    }
}
