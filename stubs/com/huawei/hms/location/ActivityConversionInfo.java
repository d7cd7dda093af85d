// Stand-in for HMS Location's ActivityConversionInfo: an activity type and its conversion (enter/exit) type.
package com.huawei.hms.location;

public class ActivityConversionInfo {
    public int activityType;
    public int conversionType;

    public ActivityConversionInfo(int activityType, int conversionType) {
        this.activityType = activityType;
        this.conversionType = conversionType;
    }
}
