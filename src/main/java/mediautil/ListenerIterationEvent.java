/*
 * A single-method callback that receives an object together with its FlagBits.
 */
package mediautil;

public interface ListenerIterationEvent {
    void applyOptions(Object obj, FlagBits flags);
}
