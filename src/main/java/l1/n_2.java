package l1;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content info compat: source, flags, clip and the platform object. */
public interface n_2 {
    int C();

    int g();

    ClipData a();

    ContentInfo y();
}
