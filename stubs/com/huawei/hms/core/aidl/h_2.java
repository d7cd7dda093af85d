// Stand-in for HMS Core's IMessageEntity (obfuscated h_2): a message carried over the HMS AIDL channel.
package com.huawei.hms.core.aidl;

public interface h_2 {
}
