package pigeon.bindings;

import java.util.concurrent.Executor;

import app.core.ConfigOption;
import app.core.ConfigSource;

/** Config of the executor work runs on. */
public interface ExecutorConfig extends ConfigSource {
    ConfigOption EXECUTOR = new ConfigOption(Executor.class, null, "camerax.core.thread.backgroundExecutor");
}
