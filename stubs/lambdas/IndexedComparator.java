/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer and app.anr.AnrReportSender name; nothing in the app creates one. Orders error reports (and, kind 9, ANR reports) by their time, newest first.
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
        if (kind == 9) {
            // ANR reports (app.anr.AnrReportSender), newest file first.
            return Long.compare(modified((instrument.InstrumentData) b), modified((instrument.InstrumentData) a));
        }
        return Long.compare(((ErrorReportData) b).timestamp, ((ErrorReportData) a).timestamp);
    }

    private static long modified(instrument.InstrumentData data) {
        return data.file == null ? 0L : data.file.lastModified();
    }
}
