package report;

import java.util.LinkedHashMap;
import java.util.Map;

/** One analytics event: its id and its fields. */
public final class Report {
    public final String eventId;
    public final Map<String, String> fields = new LinkedHashMap<>();

    public Report(String eventId) {
        this.eventId = eventId;
    }
}
