/*
 * Supplies the name applyCredential to the shared operation report base class.
 */
package credential;

import report.OperationReport;

public final class ApplyCredentialOperation extends OperationReport {
    @Override
    public String getOperationName() {
        return "applyCredential";
    }
}
