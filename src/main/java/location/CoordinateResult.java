package location;

/** A converted coordinate; type tells the coordinate system. */
public final class CoordinateResult {
    public final int type;
    public double lat;
    public double lon;

    public CoordinateResult(int type) {
        this.type = type;
    }
}
