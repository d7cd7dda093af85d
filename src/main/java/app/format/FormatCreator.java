package app.format;

import android.os.Bundle;

import app.player.BundleCreator;
import app.player.Bundleable;
import app.player.Format;

/**
 * Rebuilds a Format: id (key 0), container and sample MIME types (9, a), width and height (e, f).
 */
public class FormatCreator implements BundleCreator {
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Format format = new Format();
        format.id = bundle.getString(Integer.toString(0, 36));
        format.containerMimeType = bundle.getString(Integer.toString(9, 36));
        format.sampleMimeType = bundle.getString(Integer.toString(10, 36));
        format.width = bundle.getInt(Integer.toString(14, 36), -1);
        format.height = bundle.getInt(Integer.toString(15, 36), -1);
        return format;
    }
}
