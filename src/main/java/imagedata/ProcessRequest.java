/*
 * An empty final class with no fields or methods.
 */
package imagedata;

public final class ProcessRequest {
}
