package emoji;

/** Receives the loaded emoji font data, or the failure. */
public interface LoadCallback {
    void onLoaded(Object fontData);

    void onFailed(Throwable throwable);
}
