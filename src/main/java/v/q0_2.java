package v;

import java.util.ArrayList;
import java.util.List;

/** Collects the options a config hands to it, in the config's order. */
public class q0_2 {
    public final List<e0.c_2> a = new ArrayList<>();

    public void b(e0.c_2 option) {
        a.add(option);
    }
}
