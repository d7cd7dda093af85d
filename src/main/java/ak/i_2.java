package ak;

import java.io.InputStream;

/** A readable source over a stream. */
public final class i_2 {
    public final InputStream a;

    public i_2(InputStream a) {
        this.a = a;
    }

    /** The source as an InputStream. */
    public InputStream j0() {
        return a;
    }
}
