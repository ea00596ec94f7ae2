/*
 * Handles the JSON reply of the conversion upload. It cancels the pending timeout task and posts a
 * UI update. On status "success" it stores the returned data as the download path and starts the
 * download.
 */
package app.render;

import R.DispatchRunnable;

import android.util.Log;

import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements com.android.volley.Response.Listener {

    public final Pdf2DocActivity activity;
    public final Runnable timeoutTask;

    public ResponseHandler(Pdf2DocActivity activity, StatusRunnable timeoutTask) {
        this.activity = activity;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        int state = Pdf2DocActivity.INITIAL_STATE;
        Pdf2DocActivity activity = this.activity;
        String tag = activity.tag;
        Runnable timeoutTask = this.timeoutTask;
        // This runs before parsing, so the timeout is cancelled even when the JSON is malformed.
        // Removal works only if this same runnable instance was the one posted.
        activity.handler.removeCallbacks(timeoutTask);
        try {
            activity.runOnUiThread(new DispatchRunnable(21, activity, json));
            Object status = json.get("status");
            if (kotlin.jvm.internal.Intrinsics.areEqual(status, "success")) {
                String data = json.get("data").toString();
                activity.downloadPath = data;
                activity.downloadFile();
            }
            // A missing key makes get throw JSONException, which is printed; by then the download
            // may already have started.
            Log.d(tag, "data: " + json.get("data"));
            Log.d(tag, "message: " + json.get("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
