// Stand-in for Transistorsoft background geolocation's TSGeofence: an identifier and polygon vertices [lat, lng].
package com.transistorsoft.locationmanager.geofence;

import java.util.List;

public class TSGeofence {
    public final String identifier;
    public final List<double[]> vertices;
    public boolean inside;

    public TSGeofence(String identifier, List<double[]> vertices) {
        this.identifier = identifier;
        this.vertices = vertices;
    }
}
