// Stand-in for the HMS UCS credential SDK's network capability interface.
package com.huawei.wisesecurity.ucs.credential.outer;

public interface NetworkCapability {
    void initConfig(int connectTimeOut, int retryTimes);

    NetworkResponse post(NetworkRequest request);

    NetworkResponse get(NetworkRequest request);
}
