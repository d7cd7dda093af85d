package app.heatmap;

import java.util.List;

/** Heatmap settings; data holds {lat, lng, weight} points. */
public class HeatmapBuilder {
    public List<double[]> data;
    public int radius = 20;
    public double opacity = 0.7;
    public double maxIntensity;
}
