/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Turns an HTTP reply into the result of a request.
 */
package app.dispatch2;

import okhttp3.Response;

public interface Callback {
    Object parseResponse(Response response) throws Exception;
}
