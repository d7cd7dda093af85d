// Stand-in for the HMS UCS credential SDK's network response.
package com.huawei.wisesecurity.ucs.credential.outer;

public class NetworkResponse {
}
