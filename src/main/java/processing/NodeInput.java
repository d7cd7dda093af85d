package processing;

import java.util.List;

/** The input link and the NodeOutConfig of each output to make from it. */
public class NodeInput {
    public SurfaceLink surface;
    public List outConfigs;

    public NodeInput(SurfaceLink surface, List outConfigs) {
        this.surface = surface;
        this.outConfigs = outConfigs;
    }
}
