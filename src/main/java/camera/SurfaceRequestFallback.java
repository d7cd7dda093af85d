package camera;

/** Declines the request when the processor cannot take it. */
public class SurfaceRequestFallback implements Runnable {
    public InputSurfaceRequest request;
    public int kind;

    public SurfaceRequestFallback(InputSurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.willNotProvideSurface();
    }
}
