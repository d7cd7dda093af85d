package imagepicker;

import messaging.StandardMessageCodec;

/**
 * The image picker channels' codec: the standard message format.
 */
public class ImagePickerCodec extends StandardMessageCodec {
    public static final ImagePickerCodec INSTANCE = new ImagePickerCodec();
}
