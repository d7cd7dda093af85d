/*
 * Groups the media store's image or video rows by bucket, counting the rows in each bucket and
 * keeping the display name from each bucket's first row.
 */
package ig;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Media-store albums: bucket id to {"name", "count"}. */
public class MediaCollection {
    public final Context context;

    public MediaCollection(Context context) {
        this.context = context;
    }

    public Map<String, Map<String, Object>> imageAlbums() {
        return albums(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public Map<String, Map<String, Object>> videoAlbums() {
        return albums(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    /** Counts the rows of each bucket, in the order buckets first appear. */
    public Map<String, Map<String, Object>> albums(Uri uri) {
        Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
        // Column 0 is bucket_id and column 1 is bucket_display_name, as the projection orders
        // them; no selection or sort order is given.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"bucket_id", "bucket_display_name"}, null, null, null);
        // The resolver can return null, which yields an empty map.
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                Map<String, Object> album = albums.get(id);
                if (album == null) {
                    album = new HashMap<>();
                    album.put("name", cursor.getString(1));
                    album.put("count", 0);
                    albums.put(id, album);
                }
                // Example: rows (1, Camera), (2, Shots), (1, Camera) give {1: {Camera, 2}, 2:
                // {Shots, 1}}, in that order.
                album.put("count", (Integer) album.get("count") + 1);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            cursor.close();
        }
        return albums;
    }
}
