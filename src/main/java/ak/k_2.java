package ak;

/** An immutable byte string. */
public final class k_2 {
    public final byte[] a;

    public k_2(byte[] a) {
        this.a = a;
    }

    /** A copy of the bytes. */
    public static k_2 l(byte[] data) {
        return new k_2(data.clone());
    }
}
