package processing;

import java.util.LinkedHashMap;

/** Each output config with its link, in the order they were added. */
public class OutputMap extends LinkedHashMap<NodeOutConfig, SurfaceLink> {
    public int kind;
    public int flags;

    public OutputMap(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
