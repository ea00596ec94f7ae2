package app.response;

import com.android.volley.Response;

/** Takes a server's answer to a Volley request. */
public interface ResponseCallback extends Response.Listener<Object> {
}
