package w;

import android.hardware.camera2.CameraCharacteristics;

/** Camera characteristics; a(key) is the value or null. */
public class r_2 {
    public final CameraCharacteristics characteristics;

    public r_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
