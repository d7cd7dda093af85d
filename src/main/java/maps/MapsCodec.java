package maps;

import messaging.StandardMessageCodec;

/**
 * The map channels' codec: the standard message format.
 */
public class MapsCodec extends StandardMessageCodec {
    public static final MapsCodec INSTANCE = new MapsCodec();
}
