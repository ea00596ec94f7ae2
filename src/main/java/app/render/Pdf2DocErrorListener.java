/*
 * Error listener for pdf-to-doc requests. Both modes first remove the pending timeout runnable
 * from the activity's handler, so it cannot run after the failure. Mode 0 writes an error message
 * and a failed status on the screen directly. Any other mode posts StatusRunnable step 2 on the UI
 * thread and only logs the error text.
 */
package app.render;

import android.util.Log;

import format.Formatter2;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Pdf2DocErrorListener implements Response.ErrorListener {


    /**
     * 0 selects the direct message path, and any other value selects the StatusRunnable path.
     */
    public final int mode;

    public final Pdf2DocActivity activity;

    public final Runnable timeoutRunnable;


    public Pdf2DocErrorListener(Pdf2DocActivity activity, Runnable runnable, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.timeoutRunnable = runnable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        Runnable runnable = this.timeoutRunnable;
        Pdf2DocActivity this$0 = this.activity;
        switch (mode) {
            case 0:

                int flag2 = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$timeoutRunnable");
                // Mode 0 picks a message and shows it, with the failed status, in place of the
                // waiting texts. The generic text is replaced only when there is no response and
                // the error is exactly TimeoutError or NoConnectionError; a server's body is logged.
                NetworkResponse response = error.networkResponse;
                // Removed before any text is set, so the posted runnable does not run after this
                // failure is shown.
                this$0.handler.removeCallbacks(runnable);

                String errorMessage = this$0.getString(R.string.unknown_error_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                if (response == null) {
                    if (Intrinsics.areEqual(error.getClass(), TimeoutError.class)) {
                        errorMessage = this$0.getString(R.string.the_request_has_timed_out_please_try_again_later);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    } else if (Intrinsics.areEqual(error.getClass(), NoConnectionError.class)) {
                        errorMessage = this$0.getString(R.string.no_internet_connection);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    }
                } else {
                    byte[] data = response.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    String responseBody = new String(data, Charsets.UTF_8);

                    Log.e(this$0.tag, "pdf2doc upload errorResult: " + responseBody);
                }
                // Example: with no connection, messageText gets the we_detected_an_error_s format
                // filled with the no_internet_connection string, and statusText gets
                // failed_status.
                this$0.getBinding().messageText.setText(this$0.getString(R.string.we_detected_an_error_s, errorMessage));
                this$0.getBinding().statusText.setText(this$0.getString(R.string.failed_status));

                // Logged at info level whichever branch chose the message.
                Log.i("Error", errorMessage);
                error.printStackTrace();
                break;
            default:
                int flag = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$timeoutRunnable");

                // Cancelled first here too, before the StatusRunnable is posted.
                this$0.handler.removeCallbacks(runnable);
                // Other modes hand off to StatusRunnable step 2 on the UI thread. The error
                // text goes to VolleyLog.d with the activity tag.
                this$0.runOnUiThread(new StatusRunnable(this$0, 2));
                Object[] args = new Object[]{Formatter2.format("Error: ", error.getMessage())};
                com.android.volley.VolleyLog.d(this$0.tag, args);
                return;
        }
    }

}
