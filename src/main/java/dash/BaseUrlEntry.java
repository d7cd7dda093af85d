package dash;

/** A candidate base URL: its service location, priority (lower wins) and weight within it. */
public class BaseUrlEntry {
    public String location;
    public int priority;
    public int weight;

    public BaseUrlEntry(String location, int priority, int weight) {
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}
