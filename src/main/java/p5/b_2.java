package p5;

/** Attribution ids of the device: a the Android id. */
public class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
