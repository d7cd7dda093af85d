/*
 * Empty marker type passed through propagateSignal; it holds no state.
 */
package signals;

public final class Signal {
}
