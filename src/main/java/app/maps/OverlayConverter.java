/*
 * Turns a heatmap options map into a HeatmapBuilder. Data entries become {lat, lng, weight}
 * arrays, and radius, opacity and maxIntensity replace the builder defaults only when the map
 * holds them.
 */
package app.maps;

import app.cache.WifiScanCache;
import app.heatmap.HeatmapBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OverlayConverter {
    /**
     * Reads a heatmap's options into a builder put in sink.value and returns the heatmap id. Each
     * "data" entry is [[lat, lng], weight] or [lat, lng] (weight 1).
     */
    public static String readHeatmapOptions(Map options, WifiScanCache sink) {
        HeatmapBuilder builder = new HeatmapBuilder();
        Object data = options.get("data");
        if (data != null) {
            List<double[]> points = new ArrayList<>();
            // Each entry must be a list of Numbers or a list holding a nested list; anything else
            // throws ClassCastException.
            for (Object entry : (List) data) {
                List values = (List) entry;
                // A nested list as the first element marks the weighted form; for example, [[10,
                // 20], 3] gives {10, 20, 3}, while [10, 20] gives {10, 20, 1}.
                if (values.get(0) instanceof List) {
                    List latLng = (List) values.get(0);
                    points.add(new double[]{((Number) latLng.get(0)).doubleValue(), ((Number) latLng.get(1)).doubleValue(), ((Number) values.get(1)).doubleValue()});
                } else {
                    points.add(new double[]{((Number) values.get(0)).doubleValue(), ((Number) values.get(1)).doubleValue(), 1.0});
                }
            }
            builder.data = points;
        }
        if (options.get("radius") != null) {
            builder.radius = ((Number) options.get("radius")).intValue();
        }
        if (options.get("opacity") != null) {
            builder.opacity = ((Number) options.get("opacity")).doubleValue();
        }
        if (options.get("maxIntensity") != null) {
            builder.maxIntensity = ((Number) options.get("maxIntensity")).doubleValue();
        }
        // The builder is stored before the id check, so sink.value is set even when a missing
        // heatmapId then throws.
        sink.value = builder;
        String id = (String) options.get("heatmapId");
        if (id == null) {
            throw new IllegalArgumentException("heatmapId was null");
        }
        return id;
    }
}
