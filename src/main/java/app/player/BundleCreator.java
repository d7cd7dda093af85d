/*
 * Declares a factory that rebuilds a Bundleable from an Android Bundle.
 */
package app.player;

import android.os.Bundle;

public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
