package tasks;

import java.util.ArrayList;
import java.util.List;

/** Tasks of a chain and its config. */
public final class TaskChainBuilder {
    public final List<Object> tasks = new ArrayList<>();
    public final Object config;

    public TaskChainBuilder(Object config) {
        this.config = config;
    }
}
