package i7;

import java.util.Map;

/** A decoded ID3 tag: a its major version, b its frames by id. */
public class b_2 {
    public final int a;
    public final Map<String, byte[]> b;

    public b_2(int a, Map<String, byte[]> b) {
        this.a = a;
        this.b = b;
    }
}
