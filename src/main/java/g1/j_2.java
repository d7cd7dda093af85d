package g1;

/** Starts an asynchronous operation that resolves the completer; returns a tag for debugging. */
public interface j_2 {
    Object g(i_2 completer);
}
