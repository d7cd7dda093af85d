// Stand-in for the Transistorsoft XMS Scope: an API scope wrapping a Google and/or a Huawei instance.
package com.transistorsoft.xms.g.common.api;

public class Scope {
    public final Object gInstance;
    public final Object hInstance;

    public Scope(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }
}
