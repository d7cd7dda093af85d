/*
 * Owns a single-thread executor named GL Thread, an input Surface built on a SurfaceTexture sized
 * to the request, and a list of registered outputs. onInputSurface creates the input surface and
 * hands it over, and onOutputSurface records outputs. release frees the input, forgets the outputs
 * and stops the executor, so later work passed to executeSafely goes to the caller's fallback.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.InputSurfaceRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Works on its own GL thread; frames arrive on a SurfaceTexture and go to the output surfaces. */
public class DefaultFrameProcessor implements FrameProcessor {
    public AtomicBoolean released = new AtomicBoolean();
    /**
     * One thread, so submitted tasks run in the order they were submitted.
     */
    public ExecutorService glExecutor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "GL Thread"));
    public Surface inputSurface;
    /**
     * Copy-on-write, so adds and clears from different threads need no extra locking.
     */
    public List<Object> outputSurfaces = new CopyOnWriteArrayList<>();

    /** The fallback runs when the GL thread no longer takes work. */
    public void executeSafely(Runnable task, Runnable fallback) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            // The executor rejects work after shutdown, so late tasks run the fallback instead of
            // throwing.
            fallback.run();
        }
    }

    public void onInputSurface(InputSurfaceRequest request) {
        // Texture name 0 is passed, and the buffer is sized to the requested resolution so that
        // frames arrive at that size.
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        inputSurface = new Surface(texture);
        request.provideSurface(inputSurface);
    }

    public void onOutputSurface(Object output) {
        outputSurfaces.add(output);
    }

    public void release() {
        if (inputSurface != null) {
            inputSurface.release();
        }
        outputSurfaces.clear();
        // shutdown lets queued tasks finish but rejects any new ones.
        glExecutor.shutdown();
    }
}
