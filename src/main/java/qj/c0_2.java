package qj;

/** An HTTP request: url a, method b, headers c, body d (may be null). */
public final class c0_2 {
    public final u_2 a;
    public final String b;
    public final p_2 c;
    public final d0_2 d;

    public c0_2(u_2 a, String b, p_2 c, d0_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
