/*
 * Routes the Volley success and error callbacks of a document conversion request to one of three
 * activities, chosen by the integer mode given at construction. For the two doc-to-pdf screens, a
 * successful reply body is decoded as UTF-8 JSON. When that JSON reports no error and a blank
 * message, the nested "response" object is parsed with Gson into a DataResponse, which is stored
 * on the activity, and its pdf_path is handed to a download task. Error callbacks on those screens
 * fill two text views in a container that is made visible. For the pdf-to-doc screen, both
 * callbacks only mark a reply as received and rerun onResume when the activity is resumed.
 */
package app.render;

import app.receiver.ActivityHolder;
import format.Formatter2;

import androidx.lifecycle.Lifecycle;

import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.doc2pdf.DataResponse;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance can serve as both listener and error listener of a request, because both callbacks
 * branch on the same mode and holder.
 */
public final class ConvertResponseCallback implements Response.Listener, Response.ErrorListener {

    // 0: Doc2PdfActivity, 1: Doc2PdfConverterActivity, otherwise Pdf2DocActivity.
    public final int mode;

    /**
     * Cast in each branch to the activity type that matches mode, so the holder must be a
     * Doc2PdfActivity for mode 0, a Doc2PdfConverterActivity for mode 1 and a Pdf2DocActivity
     * otherwise, or the cast throws ClassCastException before any work is done.
     */
    public final ActivityHolder holder;

    public ConvertResponseCallback(ActivityHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onResponse(Object value) {
        int mode = this.mode;
        ActivityHolder holder = this.holder;
        // Modes 0 and 1 cast value to NetworkResponse and any other mode casts it to JSONObject,
        // so the request that registers this listener must deliver the matching type.
        switch (mode) {
            case 0: {
                NetworkResponse result = (NetworkResponse) value;
                int flag = Doc2PdfActivity.FLAG_NONE;
                Doc2PdfActivity this$0 = (Doc2PdfActivity) holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                byte[] data = result.data;
                Intrinsics.checkNotNullExpressionValue(data, "data");
                // The body is always decoded as UTF-8, whatever charset the response headers name.
                String body = new String(data, Charsets.UTF_8);
                Log.e(this$0.tag, "convertDoc2Pdf result: " + body);

                try {
                    // A body that is not a JSON object also throws JSONException here and ends in
                    // the same catch.
                    JSONObject response = new JSONObject(body);

                    // Missing "code", "error" or "message" throws JSONException, which is caught
                    // below. Then the download does not run and showFailureState is shown.
                    String code = response.getString("code");
                    Intrinsics.checkNotNullExpressionValue(code, "getString(...)");
                    boolean isError = response.getBoolean("error");
                    String message = response.getString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");


                    // Success needs a blank message and error == false. Any
                    // other combination shows the failure state.
                    if (kotlin.text.StringsKt.isBlank(message) && !isError) {
                        // This key is read only on the success path; if it is missing, the
                        // JSONException goes to the catch below and showFailureState runs.
                        JSONObject jsonResponse = response.getJSONObject("response");
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        // Gson maps the nested object onto DataResponse fields by name; the null
                        // checks below cover a null result.
                        DataResponse responseObj = gson.fromJson(jsonResponse.toString(), DataResponse.class);
                        // The bar is moved to 50 as soon as a usable reply arrives, before
                        // pdf_path is checked.
                        this$0.getBinding().progressIndicator.setProgress(50);

                        if (responseObj != null) {
                            // DeleteFileRequest mode 0 later reads this field for its POST
                            // parameters. A null parse result leaves any earlier value in place.
                            this$0.dataResponse = responseObj;
                        }
                        // A missing pdf_path starts no download and shows the failure state.
                        String pdfPath = responseObj != null ? responseObj.getPdf_path() : null;
                        if (pdfPath != null) {
                            // The task gets the activity and the URL as fields and also receives
                            // the same URL as its execute argument.
                            Doc2PdfDownloadTask obj = new Doc2PdfDownloadTask();
                            obj.activity = this$0;
                            obj.url = pdfPath;
                            obj.execute(pdfPath);
                        } else {
                            this$0.showFailureState();
                        }

                    } else {
                        this$0.showFailureState();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    this$0.showFailureState();
                }
                return;
            }
            // Same flow as mode 0 but for Doc2PdfConverterActivity: the result is stored in its
            // response field, and every failure calls showRetryState instead of showFailureState.
            case 1: {
                NetworkResponse result = (NetworkResponse) value;
                int flag = Doc2PdfConverterActivity.DEFAULT_VALUE;
                Doc2PdfConverterActivity this$0 = (Doc2PdfConverterActivity) holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                byte[] data = result.data;
                Intrinsics.checkNotNullExpressionValue(data, "data");
                String body = new String(data, Charsets.UTF_8);
                Log.e(this$0.tag, "convertDoc2Pdf result: " + body);

                try {
                    JSONObject response = new JSONObject(body);

                    // Unlike mode 0, the parsed code, message and error flag are also logged under
                    // the fixed tag "TAG".
                    String code = response.getString("code");
                    Intrinsics.checkNotNullExpressionValue(code, "getString(...)");
                    boolean isError = response.getBoolean("error");
                    String message = response.getString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Log.e("TAG", "code: " + code);
                    Log.e("TAG", "message: " + message);
                    Log.e("TAG", "error: " + isError);

                    if (kotlin.text.StringsKt.isBlank(message) && !isError) {
                        JSONObject jsonResponse = response.getJSONObject("response");
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        DataResponse responseObj = gson.fromJson(jsonResponse.toString(), DataResponse.class);
                        // ProgressUpdateRunnable mode 0 fills this same indicator from 0 to 50
                        // during the upload, so the accepted reply leaves it at the upper end of
                        // that range.
                        this$0.getBinding().progressIndicator.setProgress(50);

                        if (responseObj != null) {
                            // DeleteFileRequest mode 1 reads this field to build its parameters.
                            this$0.response = responseObj;
                        }
                        String pdfPath = responseObj != null ? responseObj.getPdf_path() : null;
                        if (pdfPath != null) {
                            Doc2PdfConverterDownloadTask obj = new Doc2PdfConverterDownloadTask();
                            obj.activity = this$0;
                            obj.url = pdfPath;
                            obj.execute(pdfPath);
                        } else {
                            this$0.showRetryState();
                        }

                    } else {
                        this$0.showRetryState();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    this$0.showRetryState();
                }
                return;
            }
            // Default mode: the JSONObject value is not parsed; it is only logged at debug level
            // after the state update.
            default: {
                Pdf2DocActivity this$0 = (Pdf2DocActivity) holder;
                JSONObject response = (JSONObject) value;
                int flag = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before onResume may be called below, so a call made from this
                // branch already finds it true.
                this$0.responseReceived = true;
                // RESUMED is the last Lifecycle.State, so compareTo >= 0 holds only while the
                // activity is resumed; in any other state nothing is called here.
                if (this$0.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    this$0.onResume();
                }
                Log.d(this$0.tag, "startConverting: " + response);
                return;
            }
        }
    }



    /**
     * Mirrors onResponse: modes 0 and 1 show an error message on their screen, and any other mode
     * records the reply as received.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        ActivityHolder holder = this.holder;
        switch (mode) {
            case 0: {
                int flag = Doc2PdfActivity.FLAG_NONE;

                Doc2PdfActivity this$0 = (Doc2PdfActivity) holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // networkResponse is null when no HTTP reply arrived, and only then is the error
                // class checked for a more specific message.
                NetworkResponse response = error.networkResponse;


                // The container is shown before any text is set, so the message area is visible
                // whichever branch runs.
                this$0.getBinding().relativeContainer.setVisibility(View.VISIBLE);

                String errorMessage = this$0.getString(R.string.unknown_error_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                if (response == null) {
                    // The class is compared exactly, not with instanceof, so a subclass of
                    // TimeoutError or NoConnectionError keeps the generic text.
                    if (Intrinsics.areEqual(error.getClass(), TimeoutError.class)) {
                        errorMessage = this$0.getString(R.string.the_request_has_timed_out_please_try_again_later);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    } else if (Intrinsics.areEqual(error.getClass(), NoConnectionError.class)) {
                        errorMessage = this$0.getString(R.string.no_internet_connection);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    }

                    // Example: a TimeoutError fills the we_detected_an_error_s_1 format with the
                    // timeout string, while firstText gets the generic unknown-error text.
                    this$0.getBinding().secondText.setText(this$0.getString(R.string.we_detected_an_error_s_1, errorMessage));
                    this$0.getBinding().firstText.setText(this$0.getString(R.string.unknown_error_please_try_again_later));

                } else {
                    // With a server reply the body is only logged; errorMessage stays the generic
                    // text and is placed in the we_detected_an_error_du format.
                    byte[] data = response.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    String errorResult = new String(data, Charsets.UTF_8);
                    Log.e(this$0.tag, "convertDoc2Pdf errorResult: " + errorResult);

                    this$0.getBinding().firstText.setText(this$0.getString(R.string.unknown_error_please_try_again_later));
                    this$0.getBinding().secondText.setText(this$0.getString(R.string.we_detected_an_error_du, errorMessage));
                }

                // Logged at info level whichever branch ran, followed by the stack trace.
                Log.i("Error", errorMessage);
                error.printStackTrace();
                return;
            }
            // Identical to mode 0 but for Doc2PdfConverterActivity, with firstText set to
            // conversion_failed_title in both branches.
            case 1: {
                int flag = Doc2PdfConverterActivity.DEFAULT_VALUE;

                Doc2PdfConverterActivity this$0 = (Doc2PdfConverterActivity) holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                NetworkResponse response = error.networkResponse;


                this$0.getBinding().relativeContainer.setVisibility(View.VISIBLE);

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

                    this$0.getBinding().secondText.setText(this$0.getString(R.string.we_detected_an_error_s_1, errorMessage));
                    this$0.getBinding().firstText.setText(this$0.getString(R.string.conversion_failed_title));

                } else {
                    byte[] data = response.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    String errorResult = new String(data, Charsets.UTF_8);
                    Log.e(this$0.tag, "convertDoc2Pdf errorResult: " + errorResult);

                    this$0.getBinding().firstText.setText(this$0.getString(R.string.conversion_failed_title));
                    this$0.getBinding().secondText.setText(this$0.getString(R.string.we_detected_an_error_du, errorMessage));
                }

                Log.i("Error", errorMessage);
                error.printStackTrace();
                return;
            }
            default: {
                // An error is handled like a reply: responseReceived is set and onResume runs
                // again if the activity is resumed. The error text only goes to VolleyLog.d with the
                // tag.
                Pdf2DocActivity this$0 = (Pdf2DocActivity) holder;
                int flag = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.responseReceived = true;
                if (this$0.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    this$0.onResume();
                }
                Object[] args = new Object[]{Formatter2.format("Error: ", error.getMessage())};
                com.android.volley.VolleyLog.d(this$0.tag, args);
                return;
            }
        }
    }
}
