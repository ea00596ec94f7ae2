/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. One stored error report.
 */
package errorreport;

public class ErrorReportData {
    public String filename;
    public Long timestamp;
    public String errorMessage;
}
