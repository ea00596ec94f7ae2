/*
 * Receives the response to an upload of ANR reports and, when the upload succeeded, passes the
 * name of each report in the list it was built with to o_2.b. Success needs two things: the
 * response error must be null, and the JSON body must hold a "success" value that reads as boolean
 * true. A null body, a false value, or a non-null error leaves the list untouched.
 */
package app.anr;

import app.fensatix.FensaTix;

import com.facebook.appevents.o_2;
import com.facebook.n_2;
import com.facebook.r_2;
import com.facebook.z_2;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentData;

/**
 * Kind 0 runs the handling under FensaTix keyed on AnrReportSender. Other kinds run the same
 * steps unshielded.
 */
public final class AnrReportCallback implements r_2 {
    public final int kind;
    /**
     * Reports covered by the upload; elements are cast to InstrumentData only when iterated.
     */
    public final List validReports;

    public AnrReportCallback(List validReports, int kind) {
        this.kind = kind;
        this.validReports = validReports;
    }

    @Override
    public final void a(z_2 response) {
        JSONObject json = response.d;
        n_2 error = response.c;
        List list = this.validReports;
        switch (this.kind) {
            case 0:
                handleResponse(json, error);
                break;
            default:
                if (error == null) {
                    try {
                        // getBoolean throws JSONException when "success" is absent or cannot be
                        // read as a boolean. That exception is swallowed, so such a response
                        // counts as failure. A null body becomes null, which never equals TRUE.
                        if (Objects.equals(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                            for (InstrumentData report : (List<InstrumentData>) list) {
                                o_2.b(report.name);
                            }
                        }
                    } catch (JSONException unused) {
                    }
                }
                break;
        }
    }

    private void handleResponse(JSONObject json, n_2 error) {
        // Returns without touching the reports while FensaTix reports AnrReportSender as shielded.
        // Any throwable below is recorded under that same class, so callback failures count
        // against the sender.
        if (FensaTix.isShielded(AnrReportSender.class)) {
            return;
        }
        try {
            if (error == null) {
                try {
                    if (Objects.equals(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                        for (InstrumentData report : (List<InstrumentData>) this.validReports) {
                            o_2.b(report.name);
                        }
                    }
                } catch (JSONException unused) {
                }
            }
        } catch (Throwable th) {
            FensaTix.shield(AnrReportSender.class, th);
        }
    }
}
