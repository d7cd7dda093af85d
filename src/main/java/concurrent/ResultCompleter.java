package concurrent;

/** The completer g1.i_2 under the name TaskDispatcher uses; completers are created as this class so every name fits. */
public class ResultCompleter extends futures.Completer {
}
