package a5;

import android.content.Context;

/** The SDK's application context, b, set when the SDK starts. */
public class z_2 {
    public static volatile Context b;

    public static Context a() {
        return b;
    }
}
