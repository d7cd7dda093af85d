/*
 * Pairs a report file's name with its raw bytes, holding the array reference itself.
 */
package app.report;

public class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
