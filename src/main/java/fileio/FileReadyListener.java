/*
 * Callback interface with one method that takes a File.
 */
package fileio;

import java.io.File;

public interface FileReadyListener {
    void onFileReady(File file);
}
