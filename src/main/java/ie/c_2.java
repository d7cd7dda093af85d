package ie;

import java.util.HashMap;

/** Builder of a scheduler config (kind 6): a its clock, b its map. */
public class c_2 {
    public final int c;
    public Object a;
    public Object b = new HashMap<>();

    public c_2(int c) {
        this.c = c;
    }
}
