package l6;

import java.util.Set;

/** Scheduling of one priority: a delta and b max allowed delay in ms, c flags. */
public class b_2 {
    public final long a;
    public final long b;
    public final Set c;

    public b_2(long a, long b, Set c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
