package signin;

import messaging.StandardMessageCodec;

/**
 * The sign-in channels' codec: the standard message format.
 */
public class GoogleSignInCodec extends StandardMessageCodec {
    public static final GoogleSignInCodec INSTANCE = new GoogleSignInCodec();
}
