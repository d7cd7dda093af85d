/*
 * Immutable pair of a work spec id and its generation number.
 */
package app.analytics;

public final class WorkSpecInfo {
    public final String id;
    public final int generation;

    public WorkSpecInfo(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
