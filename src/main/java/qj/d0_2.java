package qj;

/** A request body: media type a, bytes b. */
public final class d0_2 {
    public final s_2 a;
    public final ak.k_2 b;
    public final int kind;

    public d0_2(s_2 a, ak.k_2 b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }
}
