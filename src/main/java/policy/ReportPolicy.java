/*
 * Enum of the two report policies that a caller can choose between.
 */
package policy;

public enum ReportPolicy {
    REPORT_ALWAYS,
    REPORT_AFTER_OOBE
}
