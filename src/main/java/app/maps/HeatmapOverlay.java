/*
 * Pairs a heatmap tile source with a Google Maps TileOverlay; both references are final and set
 * once at construction.
 */
package app.maps;

import app.heatmap.HeatmapTileSource;
import com.google.android.gms.maps.model.TileOverlay;

public class HeatmapOverlay {
    public final HeatmapTileSource tileSource;
    public final TileOverlay tileOverlay;

    public HeatmapOverlay(HeatmapTileSource tileSource, TileOverlay tileOverlay) {
        this.tileSource = tileSource;
        this.tileOverlay = tileOverlay;
    }
}
