package maps;

import java.util.List;

/**
 * The map state queries for tests of the map; the handler's code n calls the n-th method.
 */
public interface MapsInspectorApi {
    Boolean areBuildingsEnabled();

    Boolean isTrafficEnabled();

    Object getTileOverlayInfo(String tileOverlayId);

    Object getZoomRange();

    List getClusters(String clusterManagerId);

    Boolean areRotateGesturesEnabled();

    Boolean areZoomControlsEnabled();

    Boolean areScrollGesturesEnabled();

    Boolean areTiltGesturesEnabled();

    Boolean areZoomGesturesEnabled();

    Boolean isCompassEnabled();

    Boolean isLiteModeEnabled();

    Boolean isMapToolbarEnabled();

    Boolean isMyLocationButtonEnabled();
}
