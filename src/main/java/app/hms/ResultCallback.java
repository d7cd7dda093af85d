/*
 * Declares a callback that takes an integer code and a message object.
 */
package app.hms;

public interface ResultCallback {
    void onResult(int code, com.huawei.hms.core.aidl.h_2 message);
}
