// Stand-in for HMS Location's network-location WifiInfo: scan time and signal strength.
package com.huawei.location.nlp.network.request.wifi;

public class WifiInfo {
    public long time;
    public int rssi;

    public WifiInfo(long time, int rssi) {
        this.time = time;
        this.rssi = rssi;
    }
}
