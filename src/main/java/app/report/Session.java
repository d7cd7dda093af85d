package app.report;

import java.util.List;

public class Session {
    public final String generator;
    public final String identifier;
    public final long startedAt;
    public final boolean crashed;
    public final List events;

    public Session(String generator, String identifier, long startedAt, boolean crashed, List events) {
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.crashed = crashed;
        this.events = events;
    }
}
