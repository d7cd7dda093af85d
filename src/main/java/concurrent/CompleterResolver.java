package concurrent;

/** The resolver g1.j_2 under the name TaskDispatcher implements. */
public interface CompleterResolver extends g1.j_2 {
    Object startAsyncOp(ResultCompleter completer);

    @Override
    default Object g(g1.i_2 completer) {
        return startAsyncOp((ResultCompleter) completer);
    }
}
