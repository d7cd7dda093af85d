package processing;

import camera.TransformationData;

import java.util.Map;

/** Passes a new input rotation on to every output, less the output's own rotation. */
public class TransformUpdater {
    public OutputMap outputs;

    public TransformUpdater(OutputMap outputs) {
        this.outputs = outputs;
    }

    /** A mirrored output turns the other way. The result lies in 0..359. */
    public void onTransformUpdate(TransformationData info) {
        for (Map.Entry<NodeOutConfig, SurfaceLink> entry : outputs.entrySet()) {
            int rotation = info.rotationDegrees - entry.getKey().rotationDegrees;
            if (entry.getKey().mirroring) {
                rotation = -rotation;
            }
            entry.getValue().rotationDegrees = ((rotation % 360) + 360) % 360;
        }
    }
}
