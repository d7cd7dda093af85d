/*
 * Declares no methods; implementers only mark themselves as video listeners.
 */
package render;

public interface VideoListener {
}
