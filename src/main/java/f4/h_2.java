package f4;

/** Holds the engine-wide singletons (FlutterInjector); a is the loader. */
public final class h_2 {
    private static h_2 instance;
    public final Object a = new eh.d_2();

    public static synchronized h_2 D() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }
}
