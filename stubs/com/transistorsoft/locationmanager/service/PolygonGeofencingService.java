// Stand-in for Transistorsoft background geolocation's PolygonGeofencingService (obfuscated k: polygon test of one location).
package com.transistorsoft.locationmanager.service;

import android.content.Context;
import android.location.Location;

import com.transistorsoft.locationmanager.geofence.TSGeofence;

import java.util.List;

public final class PolygonGeofencingService {
    /** Sets the geofence's inside flag by ray casting the location against its polygon. */
    public static void k(Context context, TSGeofence geofence, Location location) {
        List<double[]> v = geofence.vertices;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        boolean inside = false;
        for (int i = 0, j = v.size() - 1; i < v.size(); j = i++) {
            double[] a = v.get(i);
            double[] b = v.get(j);
            if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) {
                inside = !inside;
            }
        }
        geofence.inside = inside;
    }
}
