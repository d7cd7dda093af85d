package app.player;

import android.os.Bundle;

/**
 * Rebuilds an object from the Bundle it was saved to.
 */
public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
