package symbols;

/** A named marker value stored in a state slot. */
public class ClaimedState {
    public final String symbol;
    public final int kind;

    public ClaimedState(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }
}
