/*
 * Holds a mutable, untyped options map given at construction.
 */
package app.maps;

import java.util.Map;

public class OverlayRequest {
    public Map options;

    public OverlayRequest(Map options) {
        this.options = options;
    }
}
