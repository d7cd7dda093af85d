/*
 * Callback interface with one no-argument method, onInputReady, returning nothing.
 */
package encoder;

public interface InputListener {
    void onInputReady();
}
