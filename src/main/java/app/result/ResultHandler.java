package app.result;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the converter's delete_file request (DeleteFileRequest): the remote copies stay,
 * which only matters to the converter, so the failure is logged.
 */
public final class ResultHandler implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("DeleteFileRequest", "onDeleteError: " + error);
    }
}
