package h0;

/** Close guard: close() marks its resource closed. */
public interface e_2 {
    void close();
}
