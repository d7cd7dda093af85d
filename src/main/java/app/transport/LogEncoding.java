/*
 * Holds one shared DataEncoder instance, created when the class loads.
 */
package app.transport;

import app.encoder.DataEncoder;

public final class LogEncoding {
    public static final DataEncoder ENCODER = new DataEncoder();
}
