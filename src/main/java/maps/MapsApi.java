/*
 * Declares the calls that one map instance answers over the message channel. The declaration order
 * follows MapsApiHandler's codes, from 0 for waitForMap to 21 for getScreenCoordinate. Arguments
 * and results are untyped Objects and raw Lists, because they are passed through as the codec
 * decoded them.
 */
package maps;

import java.util.List;

/**
 * The map calls of one map instance; the handler's code n calls the n-th method.
 */
public interface MapsApi {
    /**
     * Has no result, so the handler replies with [null] once the call returns.
     */
    void waitForMap();

    Object getLatLng(Object screenCoordinate);

    Object getVisibleRegion();

    void moveCamera(Object cameraUpdate);

    /**
     * The handler casts the second list element to Long; a null element passes through as null.
     */
    void animateCamera(Object cameraUpdate, Long durationMilliseconds);

    Double getZoomLevel();

    void showInfoWindow(String markerId);

    void hideInfoWindow(String markerId);

    Boolean isInfoWindowShown(String markerId);

    Boolean setStyle(String style);

    Boolean didLastStyleSucceed();

    void updateMapConfiguration(Object configuration);

    void clearTileCache(String tileOverlayId);

    /**
     * The returned bytes are encoded by the codec as its byte-array type.
     */
    byte[] takeSnapshot();

    /**
     * Each update takes new items, changed items and ids to remove, in that argument order.
     */
    void updateCircles(List toAdd, List toChange, List idsToRemove);

    void updateHeatmaps(List toAdd, List toChange, List idsToRemove);

    /**
     * Cluster managers have no change list, so this update takes only two arguments.
     */
    void updateClusterManagers(List toAdd, List idsToRemove);

    void updateMarkers(List toAdd, List toChange, List idsToRemove);

    void updatePolygons(List toAdd, List toChange, List idsToRemove);

    void updatePolylines(List toAdd, List toChange, List idsToRemove);

    void updateTileOverlays(List toAdd, List toChange, List idsToRemove);

    Object getScreenCoordinate(Object latLng);
}
