package firebase;

import messaging.StandardMessageCodec;

/** The Firebase core channels' codec: the standard message format. */
public class FirebaseCoreCodec extends StandardMessageCodec {
    public static final FirebaseCoreCodec INSTANCE = new FirebaseCoreCodec();
}
