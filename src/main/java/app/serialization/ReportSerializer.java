package app.serialization;

/**
 * Serialization settings of crash reports.
 */
public class ReportSerializer {
    public static final ReportSerializer DEFAULT = new ReportSerializer();
}
