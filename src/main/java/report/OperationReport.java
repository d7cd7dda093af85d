package report;

/** A report of one named operation. */
public abstract class OperationReport {
    public abstract String getOperationName();
}
