/*
 * Interface declaring no methods, so implementers need provide nothing.
 */
package callback;

public interface ValueCallback {
}
