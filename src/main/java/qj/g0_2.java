package qj;

/** An HTTP response: request a, status c, headers f, body g. */
public final class g0_2 {
    public final c0_2 a;
    public final int c;
    public final p_2 f;
    public final i0_2 g;

    public g0_2(c0_2 a, int c, p_2 f, i0_2 g) {
        this.a = a;
        this.c = c;
        this.f = f;
        this.g = g;
    }
}
