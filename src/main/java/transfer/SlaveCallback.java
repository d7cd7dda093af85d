/*
 * Empty interface used as the callback type; it declares no methods.
 */
package transfer;

public interface SlaveCallback {
}
