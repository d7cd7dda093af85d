// Stand-in for HMS Location's LocationRequest: the update interval.
package com.huawei.hms.location;

public class LocationRequest {
    public long interval;
}
