/*
 * One thread of a report: its name, an importance value and the raw list of its frames.
 */
package app.report;

import java.util.List;

public class ReportThread {
    public final String name;
    public final int importance;
    public final List frames;

    public ReportThread(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
