package app.requests;

import com.android.volley.VolleyError;

/**
 * Stand-in for Volley's Request as its response delivery sees it (a library internal that only
 * app.tasks.BackgroundTask kind 5 names; the decompiler folded Volley's delivery runnable into that
 * hub): nothing in the app creates it. Only the members that branch touches.
 */
public interface WatermarkType2 {
    void begin();

    void deliverResponse(Object result);

    void deliverError(VolleyError error);

    void addMarker(String tag);

    void finish(String tag);
}
