// Stand-in for Google Maps' TileOverlay: an overlay added to a map with its options.
package com.google.android.gms.maps.model;

public class TileOverlay {
    public final TileOverlayOptions options;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }
}
