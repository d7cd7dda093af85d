package futures;

/** The completer g1.i_2 under the name TaggedRunnable uses. */
public class Completer extends g1.i_2 {
}
