// Stand-in for HMS Location's DetectedActivity: an activity type with a confidence score.
package com.huawei.hms.location.entity.activity;

public class DetectedActivity {
    public int type;
    public int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }
}
