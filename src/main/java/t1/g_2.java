package t1;

import android.database.Cursor;
import android.net.Uri;

/** Font provider client: queries, then closes. */
public interface g_2 {
    Cursor b(Uri uri, String[] projection, String[] args);

    void close();
}
