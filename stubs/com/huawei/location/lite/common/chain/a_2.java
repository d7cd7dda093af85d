// Stand-in for the Huawei location kit's task-chain Data (obfuscated a_2): the values tasks pass along.
package com.huawei.location.lite.common.chain;

import android.os.Parcelable;

import java.util.HashMap;

public final class a_2 {
    public final HashMap a = new HashMap();

    /** The value under key if it is a Parcelable, else null. */
    public Parcelable a(String key) {
        Object value = a.get(key);
        return value instanceof Parcelable ? (Parcelable) value : null;
    }
}
