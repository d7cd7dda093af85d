// Stand-in for Google Maps' TileOverlayOptions: the tile provider of an overlay.
package com.google.android.gms.maps.model;

public class TileOverlayOptions {
    public TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
