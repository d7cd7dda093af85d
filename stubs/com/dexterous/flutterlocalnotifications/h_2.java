// Stand-in for flutter_local_notifications' PermissionRequestListener (obfuscated h_2): told the result of a permission request.
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void d();

    void f(boolean granted);
}
