package markers;

/** A marker value. */
public interface Marker {
}
