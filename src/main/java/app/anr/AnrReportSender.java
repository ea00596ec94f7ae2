/*
 * Lists the files under the File returned by o_2.c(), filtered by H_2(2), and loads each one
 * through i_2.r into an InstrumentData. It keeps only reports whose isValid is true and sorts them
 * with IndexedComparator(9). The leading reports go into a JSON array sent through o_2.m under
 * "anr_reports", with an AnrReportCallback over the sorted list. Nothing is done when J_2.y() is
 * true or FensaTix reports the class shielded.
 */
package app.anr;

import app.apk.SignatureUtils;
import app.fensatix.FensaTix;

import collections.ListUtils;
import kotlin.collections.IntIterator;

import com.facebook.appevents.i_2;
import com.facebook.appevents.o_2;
import com.facebook.internal.H_2;
import com.facebook.internal.J_2;

import lambdas.IndexedComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import instrument.InstrumentData;

public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static void sendAnrReports() {
        if (FensaTix.isShielded(AnrReportSender.class)) {
            return;
        }
        try {
            if (J_2.y()) {
                return;
            }
            File file = o_2.c();
            // listFiles returns null when the path is not a readable directory. That case and a
            // null directory both become an empty array, so the loops run zero times and o_2.m is
            // still called with an empty JSON array.
            File[] reportFiles = file == null ? new File[0] : file.listFiles(new H_2(2));
            if (reportFiles == null) {
                reportFiles = new File[0];
            }
            final ArrayList reports = new ArrayList(reportFiles.length);
            for (File file2 : reportFiles) {
                reports.add(i_2.r(file2));
            }
            ArrayList validReports = new ArrayList();
            for (Object obj : reports) {
                if (((InstrumentData) obj).isValid()) {
                    validReports.add(obj);
                }
            }
            List sortedReports = kotlin.collections.CollectionsKt.sortedWith(validReports, new IndexedComparator(9));
            JSONArray jSONArray = new JSONArray();
            // The bound is the smaller of the sorted list size and 5, so the comparator's order
            // decides which reports are included.
            Iterator it = SignatureUtils.closedRange(0, Math.min(sortedReports.size(), 5)).iterator();
            while (it.hasNext()) {
                jSONArray.put(sortedReports.get(((IntIterator) it).nextInt()));
            }
            o_2.m("anr_reports", jSONArray, new AnrReportCallback(sortedReports, 0));
        } catch (Throwable th) {
            FensaTix.shield(AnrReportSender.class, th);
        }
    }
}
