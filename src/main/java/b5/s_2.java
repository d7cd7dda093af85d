package b5;

import java.util.ArrayList;
import java.util.List;

/** Events of one session, with the attribution ids and device id they are sent with. */
public class s_2 {
    public final p5.b_2 a;
    public final String c;
    public final List d = new ArrayList();

    public s_2(p5.b_2 a, String c) {
        this.a = a;
        this.c = c;
    }

    /** The number of events held. */
    public synchronized int b() {
        return d.size();
    }
}
