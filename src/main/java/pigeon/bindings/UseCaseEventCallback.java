/*
 * Declares a config-source callback with one event method and the option key under which it is
 * stored.
 */
package pigeon.bindings;

import app.core.ConfigSource;
import core.Option;

import camera.UseCaseEventListener;

public interface UseCaseEventCallback extends ConfigSource {
    void onUseCaseEvent();

    Option USE_CASE_EVENT_CALLBACK_KEY =
            new Option(UseCaseEventListener.class, null, "camerax.core.useCaseEventCallback");
}
