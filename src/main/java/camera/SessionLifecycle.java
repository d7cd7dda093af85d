/*
 * Six no-argument lifecycle callbacks, running from start through release.
 */
package camera;

public interface SessionLifecycle {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRelease();
}
