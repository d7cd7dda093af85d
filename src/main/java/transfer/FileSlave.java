/*
 * Plain holder of a callback, a file and a ready action.
 */
package transfer;

import java.io.File;

public final class FileSlave {
    public SlaveCallback callback;
    public File file;
    public Runnable onReady;
}
