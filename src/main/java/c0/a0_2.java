package c0;

/** Dynamic range: encoding and bit depth. */
public class a0_2 {
    public static final a0_2 SDR = new a0_2(1, 8);

    public final int encoding;
    public final int bitDepth;

    public a0_2(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
