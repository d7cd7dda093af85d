/*
 * Declares no methods; it only marks a type as a Wi-Fi scan listener.
 */
package scanning;

public interface WifiScanListener {
}
