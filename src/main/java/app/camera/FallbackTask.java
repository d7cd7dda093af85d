package app.camera;

/** 2: the processor's thread already stopped, so it freed its resources and nothing is left to do. */
public class FallbackTask implements Runnable {
    public int kind;

    public FallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
