package app.result;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the converter's delete_file request (DeleteFileRequest): the remote copies stay,
 * which only matters to the converter, so the failure is logged.
 */
public final class ResultHandler implements Response.ErrorListener {
    /** The screen whose download task sent the request: 0 Doc2PdfActivity, 1 Doc2PdfConverterActivity. */
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("DeleteFileRequest", "onDeleteError: " + error);
    }
}
