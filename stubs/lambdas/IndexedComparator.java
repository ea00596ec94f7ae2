/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. Orders error reports by their time, newest first.
 */
package lambdas;

import errorreport.ErrorReportData;

import java.util.Comparator;

public class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((ErrorReportData) b).timestamp, ((ErrorReportData) a).timestamp);
    }
}
