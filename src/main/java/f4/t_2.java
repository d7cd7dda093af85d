package f4;

import java.util.Set;

/** Builder of a config value (kind 22): a delta, b max allowed delay, c flags. */
public class t_2 {
    public final int d;
    public Long a;
    public Long b;
    public Set c;

    public t_2(int d) {
        this.d = d;
    }

    public l6.b_2 o() {
        String missing = (a == null ? " delta" : "") + (b == null ? " maxAllowedDelay" : "") + (c == null ? " flags" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new l6.b_2(a, b, c);
    }
}
