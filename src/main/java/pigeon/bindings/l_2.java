package pigeon.bindings;

import app.core.k2_2;

public final class l_2 {
    /** Tells the config's use-case event callback, when one is set, that the use case event happened. */
    public static void a(k2_2 config) {
        Object callback = config.I(UseCaseEventCallback.USE_CASE_EVENT_CALLBACK_KEY, null);
        if (callback != null) {
            ((UseCaseEventCallback) callback).onUseCaseEvent();
        }
    }
}
