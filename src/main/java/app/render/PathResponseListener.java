/*
 * Handles the server reply to a pdf-to-doc upload. It cancels the pending timeout runnable, reads
 * "path" from the JSON body, posts the uploading message, and starts the conversion step with that
 * path. A body that is not JSON, or that lacks path or status, instead runs the same runnable the
 * timeout would have run, on the UI thread.
 */
package app.render;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PathResponseListener implements Response.Listener {

    public final Pdf2DocActivity activity;

    public final Runnable timeoutRunnable;

    public final String documentName;

    public PathResponseListener(Pdf2DocActivity activity,
                                Pdf2DocUiRunnable runnable,
                                String documentName) {
        this.activity = activity;
        this.timeoutRunnable = runnable;
        this.documentName = documentName;
    }

    @Override
    public void onResponse(Object value) {
        NetworkResponse response = (NetworkResponse) value;
        int flag = Pdf2DocActivity.INITIAL_STATE;
        Pdf2DocActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Runnable timeoutRunnable = this.timeoutRunnable;
        Intrinsics.checkNotNullParameter(timeoutRunnable, "$timeoutRunnable");
        String filename = this.documentName;
        Intrinsics.checkNotNullParameter(filename, "$documentName");
        byte[] data = response.data;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        String body = new String(data, Charsets.UTF_8);
        // Removed before parsing, so the posted runnable cannot fire after a reply has arrived,
        // whatever the body holds.
        this$0.handler.removeCallbacks(timeoutRunnable);

        try {
            JSONObject jsonObject = new JSONObject(body);
            String path = jsonObject.getString("path");
            Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
            // Reading status only checks that the key is present; a missing key throws and goes to
            // the catch.
            jsonObject.getString("status");

            // Pdf2DocUiRunnable mode 2 sets the uploading message with this document name.
            this$0.runOnUiThread(new Pdf2DocUiRunnable(this.activity, this.documentName, 2));
            // Both fields are assigned before convertFile is called on the next line.
            this$0.fileUrl = path;
            this$0.outputPath = "./output";
            this$0.convertFile();
        } catch (JSONException e) {
            e.printStackTrace();
            this$0.runOnUiThread(timeoutRunnable);
        }

    }

}
