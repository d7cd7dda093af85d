package ie;

import java.util.HashMap;

/** Builder of several kinds: kind 6 builds a scheduler config, a its clock, b its map. */
public class c_2 {
    public final int c;
    public Object a;
    public Object b;

    public c_2(int c) {
        this.c = c;
        if (c == 6) {
            b = new HashMap<>();
        }
    }
}
