// Stand-in for HMS Core's PendingResultImpl: holds the result of a call and the latch its waiters block on.
package com.huawei.hms.support.api;

import com.huawei.hms.core.aidl.h_2;

import java.util.concurrent.CountDownLatch;

public class PendingResultImpl {
    public final CountDownLatch countLatch = new CountDownLatch(1);
    public int statusCode;
    public h_2 result;

    public void setResult(int statusCode, h_2 result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
