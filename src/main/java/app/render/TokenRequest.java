/*
 * JSON object request that sends a JSON content type and the access token in a barrierToken
 * header.
 */
package app.render;

public final class TokenRequest extends com.android.volley.toolbox.JsonObjectRequest {

    public final int mode;
    public final java.lang.String accessToken;

    public TokenRequest(java.lang.String url, org.json.JSONObject jsonBody, java.lang.String accessToken, com.android.volley.Response.Listener callback, com.android.volley.Response.ErrorListener errorListener, int mode) {
        super(url, jsonBody, callback, errorListener);
        this.mode = mode;
        this.accessToken = accessToken;
    }

    @Override
    public final java.util.Map getHeaders() {
        // Both branches build the same two headers, so mode does not change the result. A new map
        // is built on each call.
        int i = this.mode;
        java.lang.String accessToken = this.accessToken;
        switch (i) {
            case 0: {
                java.util.HashMap headers = new java.util.HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("barrierToken", accessToken);
                return headers;
            }
            default: {
                java.util.HashMap headers = new java.util.HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("barrierToken", accessToken);
                return headers;
            }
        }
    }
}
