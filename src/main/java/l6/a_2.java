package l6;

import java.util.Map;

/** Scheduler config: a its clock, b the scheduling of each priority. */
public class a_2 {
    public final o6.a_2 a;
    public final Map b;

    public a_2(o6.a_2 a, Map b) {
        this.a = a;
        this.b = b;
    }
}
