/*
 * Holds a state that starts as CONFIGURED, plus a callback and its executor.
 */
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public enum State { CONFIGURED, STARTED }

    public Object state = State.CONFIGURED;
    public Executor callbackExecutor;
    public Object callback;
}
