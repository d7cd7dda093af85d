/*
 * Holds a fixed default size of 1920 by 1080.
 */
package sizes;

import android.util.Size;

public final class SizeConstants {
    public static final Size DEFAULT_SIZE = new Size(1920, 1080);
}
