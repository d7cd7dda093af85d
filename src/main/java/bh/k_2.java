package bh;

/** Command-line arguments for starting the Flutter engine. */
public final class k_2 {
    public final String[] a;

    public k_2(String[] a) {
        this.a = a;
    }
}
