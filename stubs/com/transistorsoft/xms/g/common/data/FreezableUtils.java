// Stand-in for the Transistorsoft XMS FreezableUtils: unwraps a Freezable.
package com.transistorsoft.xms.g.common.data;

public class FreezableUtils {
    public static Object Y(Freezable freezable) {
        return freezable.gInstance;
    }

    public static Object J(Freezable freezable) {
        return freezable.hInstance;
    }
}
