/*
 * Holds one shared default instance, created when the class loads.
 */
package app.serialization;

public class ReportSerializer {
    public static final ReportSerializer DEFAULT = new ReportSerializer();
}
