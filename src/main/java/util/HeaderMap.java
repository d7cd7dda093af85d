package util;

import java.util.HashMap;

/** A map holder whose role is picked by kind; map is never null. */
public class HeaderMap {
    public final int kind;
    public Object map = new HashMap();

    public HeaderMap(int kind) {
        this.kind = kind;
    }

    /** Runs the task on the calling thread. */
    public void dispatch(Runnable task) {
        task.run();
    }
}
