package c0;

/** Dynamic range of an image input; SDR is the default. */
public class a0_2 {
    public static final a0_2 SDR = new a0_2();
}
