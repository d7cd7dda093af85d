/*
 * Fetches a font from its font provider on the configured executor, memory-maps the first returned
 * file read-only and hands the buffer to the adapter, or hands it any failure. The executor is
 * read under lock, so it must be set before load is called.
 */
package emojitext;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.Executor;

/** Fetches the emoji font from its font provider on the executor and maps the font file. */
public class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final FontRequest request;

    public FontLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public void load(LoadCallbackAdapter adapter) {
        Executor loadExecutor;
        // Only the read of executor is guarded; the task itself runs outside the lock.
        synchronized (lock) {
            loadExecutor = executor;
        }
        loadExecutor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                // A non-OK status and an empty font list both end in adapter.onFailed.
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                FontsContract.FontInfo[] fonts = result.getFonts();
                if (fonts == null || fonts.length == 0) {
                    throw new RuntimeException("fetchFonts failed (empty result)");
                }
                // Only the first font is used; the mapped buffer stays valid after the stream and
                // descriptor close.
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r");
                     FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                    FileChannel channel = in.getChannel();
                    ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                    adapter.onLoaded(buffer);
                }
            } catch (Throwable th) {
                // Any throwable lands here, including one thrown by adapter.onLoaded.
                adapter.onFailed(th);
            }
        });
    }
}
