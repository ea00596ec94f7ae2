/*
 * Builds the authenticated POST that asks the conversion server to delete the files of a finished
 * conversion. One of two constructors fixes the mode and the owning activity. getParams then reads
 * the DataResponse that ConvertResponseCallback stored on that activity and sends its
 * input_filename, output_filename and file_path as form fields, while getHeaders adds a bearer
 * token. The request is therefore only usable after a successful conversion reply has set that
 * field.
 */
package app.render;

import app.fonts.MultiCallback;
import com.dranoren.digitalsignaturemaker.R;
import app.receiver.ActivityHolder;
import app.result.ResultHandler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.dranoren.digitalsignaturemaker.doc2pdf.DataResponse;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfConverterActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileRequest extends StringRequest {


    /**
     * Volley calls this while encoding the request body, so the DataResponse is read at that
     * moment, not at construction.
     */
    @Override
    public Map<String, String> getParams() {
        int mode = this.mode;
        ActivityHolder activity = this.activity;
        switch (mode) {
            case 0:
                HashMap<String, String> params0 = new HashMap();
                Doc2PdfActivity activity0 = (Doc2PdfActivity) activity;

                DataResponse responseObj0 = activity0.dataResponse;
                // A null field throws Kotlin's UninitializedPropertyAccessException, which aborts
                // building the body rather than sending null values. The same check is repeated
                // before each of the three reads.
                if (responseObj0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params0.put("input_filename", responseObj0.getInput_filename());

                DataResponse resObj0 = activity0.dataResponse;
                if (resObj0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params0.put("output_filename", resObj0.getOutput_filename());

                DataResponse responseObj02 = activity0.dataResponse;
                if (responseObj02 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params0.put("file_path", responseObj02.getFile_path());
                return params0;
            // Reached for mode 1: it reads the converter activity's response field, although the
            // exception message still names dataResponse.
            default:
                HashMap<String, String> params = new HashMap();
                Doc2PdfConverterActivity activity1 = (Doc2PdfConverterActivity) activity;
                DataResponse responseObj = activity1.response;
                if (responseObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params.put("input_filename", responseObj.getInput_filename());

                DataResponse resObj = activity1.response;
                if (resObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params.put("output_filename", resObj.getOutput_filename());

                DataResponse responseObj1 = activity1.response;
                if (responseObj1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataResponse");
                }
                params.put("file_path", responseObj1.getFile_path());
                return params;
        }
    }

    public final String token;
    public final ActivityHolder activity;

    /**
     * Set to 0 by the Doc2PdfActivity constructor and to 1 by the Doc2PdfConverterActivity
     * constructor. Only 0 is tested, so any other value takes the converter branch.
     */
    public final int mode;

    public DeleteFileRequest(String token,
                             Doc2PdfActivity activity,
                             MultiCallback multiCallback,
                             ResultHandler resultHandler) {
        // The URL is the activity's base from ConverterSettings plus a fixed path. multiCallback
        // is cast to Response.Listener, and resultHandler is passed as the error listener.
        super(Request.Method.POST, ConverterSettings.baseUrl(activity) + "/api/converters/delete_file", (Response.Listener) multiCallback, resultHandler);
        this.mode = 0;
        this.token = token;
        this.activity = activity;
    }


    public DeleteFileRequest(String token,
                             Doc2PdfConverterActivity activity,
                             MultiCallback multiCallback,
                             ResultHandler resultHandler) {
        super(Request.Method.POST, ConverterSettings.baseUrl(activity) + "/api/converters/delete_file", (Response.Listener) multiCallback, resultHandler);
        this.mode = 1;
        this.token = token;
        this.activity = activity;
    }

    /**
     * Both modes build the same single-entry map; a null token gives the header value "Bearer
     * null" through string concatenation.
     */
    @Override
    public Map<String, String> getHeaders() {
        int mode = this.mode;
        String token = this.token;
        switch (mode) {
            case 0:
                HashMap<String, String> headers0 = new HashMap();
                headers0.put("Authorization", "Bearer " + token);
                return headers0;
            default:
                HashMap<String, String> headers = new HashMap();
                headers.put("Authorization", "Bearer " + token);
                return headers;
        }
    }
}
