/*
 * Holds one mutable, untyped listener field and has no behaviour of its own.
 */
package app.locations;

public class LocationsPlugin {
    public Object listener;
}
