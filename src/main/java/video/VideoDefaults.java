/*
 * An empty final class with no fields or methods.
 */
package video;

public final class VideoDefaults {
}
