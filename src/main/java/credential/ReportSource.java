/*
 * Implementers report a service name through getServiceName.
 */
package credential;

public interface ReportSource {
    String getServiceName();
}
