/*
 * Receiver of a Signal handed on through propagateSignal.
 */
package signals;

public interface SignalListener {
    void propagateSignal(Signal signal);
}
