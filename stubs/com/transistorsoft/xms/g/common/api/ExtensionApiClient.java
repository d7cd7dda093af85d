// Stand-in for the Transistorsoft XMS ExtensionApiClient: its Builder's scope conversions.
package com.transistorsoft.xms.g.common.api;

public class ExtensionApiClient {
    public static class Builder {
        /** The Google instance. */
        public static Object Y(Scope scope) {
            return scope.gInstance;
        }

        /** The Huawei instance. */
        public static Object k0(Scope scope) {
            return scope.hInstance;
        }

        /** The scope with its Google instance only. */
        public static Object J(Scope scope) {
            return new Scope(scope.gInstance, null);
        }

        /** The scope with its Huawei instance only. */
        public static Object g0(Scope scope) {
            return new Scope(null, scope.hInstance);
        }
    }
}
