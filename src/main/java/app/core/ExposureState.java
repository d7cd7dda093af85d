/*
 * Empty class; it declares no fields, constructors or methods at all.
 */
package app.core;

public class ExposureState {
}
