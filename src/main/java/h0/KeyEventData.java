package h0;

/** Key code and meta state of a key press. */
public class KeyEventData {
    public final int keyCode;
    public final int metaState;

    public KeyEventData(int keyCode, int metaState) {
        this.keyCode = keyCode;
        this.metaState = metaState;
    }
}
