package app.player;

/**
 * An object a BundleCreator can rebuild from a Bundle.
 */
public interface Bundleable {
}
