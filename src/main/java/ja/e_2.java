package ja;

/** Close guard below API 30, where the platform has none: it only records the close. */
public class e_2 implements h0.e_2 {
    public final int a;
    public boolean b;

    public e_2(int a) {
        this.a = a;
    }

    @Override
    public void close() {
        b = true;
    }
}
