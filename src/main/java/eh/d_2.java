package eh;

import android.content.Context;

/** Loads the Flutter engine's native code and assets (FlutterLoader). */
public final class d_2 {
    public boolean a;
    public Context b;
    public String assetsDir = "flutter_assets";

    /** startInitialization: done once, with the application context. */
    public void c(Context context) {
        if (!a) {
            b = context.getApplicationContext();
            a = true;
        }
    }
}
