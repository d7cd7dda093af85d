package markers;

/** The ClaimedState marker under the name AegisUtil uses. */
public class StateMarker extends symbols.ClaimedState {
    public StateMarker(String symbol, int kind) {
        super(symbol, kind);
    }
}
