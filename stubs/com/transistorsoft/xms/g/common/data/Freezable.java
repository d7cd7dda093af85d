// Stand-in for the Transistorsoft XMS Freezable: a freezable data object wrapping a Google and/or a Huawei instance.
package com.transistorsoft.xms.g.common.data;

public class Freezable {
    public final Object gInstance;
    public final Object hInstance;

    public Freezable(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }
}
