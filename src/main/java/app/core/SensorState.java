/*
 * Empty class with no members; it declares nothing beyond its name.
 */
package app.core;

public class SensorState {
}
