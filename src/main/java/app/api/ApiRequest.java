package app.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A form POST to the font store: its answer, a string, goes to the listener, a failure to the error
 * listener. Subclasses give the headers and the form fields.
 */
public class ApiRequest extends StringRequest {
    public ApiRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }
}
