package qj;

/** A response body read from the network: kind a (0 without a content type), content type d, source c. */
public final class h0_2 extends i0_2 {
    public final int a;
    public final Object d;
    public final ak.i_2 c;

    public h0_2(int a, Object d, ak.i_2 c) {
        this.a = a;
        this.d = d;
        this.c = c;
    }
}
