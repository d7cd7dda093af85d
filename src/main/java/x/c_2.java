package x;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Dynamic ranges from the platform's profiles (API 33+). */
public class c_2 {
    public final DynamicRangeProfiles a;

    public c_2(DynamicRangeProfiles a) {
        this.a = a;
    }
}
