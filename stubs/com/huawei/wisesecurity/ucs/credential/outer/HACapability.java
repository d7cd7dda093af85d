// Stand-in for the Huawei UCS credential SDK's HACapability: the analytics hook the SDK calls with its events.
package com.huawei.wisesecurity.ucs.credential.outer;

import android.content.Context;

import report.Report;

public interface HACapability {
    void onEvent(Context context, String eventName, Report report);
}
