/*
 * Renders 256-pixel map tiles for a heatmap. intensities projects every builder point into the
 * tile's pixel space and adds a Gaussian bump around it, then getTile maps each cell to a colour
 * and encodes the tile as PNG. Settings are read from the shared builder on each call, so later
 * changes to the builder affect later tiles.
 */
package app.heatmap;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;

/** Draws heatmap tiles: each point spreads its weight by a Gaussian kernel, coloured green to red. */
public class HeatmapTileSource implements TileProvider {
    public static final int TILE_SIZE = 256;

    public final HeatmapBuilder builder;

    public HeatmapTileSource(HeatmapBuilder builder) {
        this.builder = builder;
    }

    /** Intensity grid of tile (x, y) at the zoom, from the Web Mercator position of each point. */
    public double[] intensities(int x, int y, int zoom) {
        double[] grid = new double[TILE_SIZE * TILE_SIZE];
        // This is the width of the whole world in pixels at this zoom, 256 × 2^zoom; for example,
        // 1024 at zoom 2.
        double worldSize = TILE_SIZE * (double) (1L << zoom);
        int radius = builder.radius;
        // Three sigmas span the radius, so along an axis the kernel falls to exp(-4.5), about 1%,
        // at the edge.
        double sigma = radius / 3.0;
        for (double[] point : builder.data) {
            double sinLat = Math.sin(Math.toRadians(point[0]));
            // Longitude maps linearly; at zoom 0, longitude 0 lands at pixel 128 before the tile
            // offset is subtracted.
            double px = (point[1] + 180.0) / 360.0 * worldSize - (double) x * TILE_SIZE;
            // For latitude 0, sinLat is 0 and the log is 0, so py is half the world height minus
            // the tile's top offset.
            double py = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize - (double) y * TILE_SIZE;
            int cx = (int) Math.floor(px);
            int cy = (int) Math.floor(py);
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dx = -radius; dx <= radius; dx++) {
                    int gx = cx + dx;
                    int gy = cy + dy;
                    // Only cells inside this tile receive weight, but a point just outside still
                    // adds to its edge cells because every point is projected into each tile's
                    // space.
                    if (gx >= 0 && gx < TILE_SIZE && gy >= 0 && gy < TILE_SIZE) {
                        grid[gy * TILE_SIZE + gx] += point[2] * Math.exp(-(dx * dx + dy * dy) / (2 * sigma * sigma));
                    }
                }
            }
        }
        return grid;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        double[] grid = intensities(x, y, zoom);
        double max = builder.maxIntensity;
        // A maxIntensity of zero or less means scaling to this tile's own peak, so each such tile
        // is normalised on its own.
        if (max <= 0) {
            for (double value : grid) {
                max = Math.max(max, value);
            }
        }
        int[] colors = new int[grid.length];
        for (int i = 0; i < grid.length; i++) {
            // For example, a cell at half the max gives level 0.5, so red 128 and green 128, with
            // alpha 89 at opacity 0.7.
            double level = max > 0 ? Math.min(1.0, grid[i] / max) : 0;
            // Cells with zero level stay 0 in the colour array, which is fully transparent.
            if (level > 0) {
                int alpha = (int) Math.round(255 * builder.opacity * level);
                colors[i] = Color.argb(alpha, (int) Math.round(255 * level), (int) Math.round(255 * (1 - level)), 0);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new Tile(TILE_SIZE, TILE_SIZE, out.toByteArray());
    }
}
