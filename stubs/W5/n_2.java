/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.dispatch.TaggedCallback
 * names (a library's code that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package W5;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's reply to a transport request: how long to wait before the next one. */
public class n_2 {
    public long a;

    public static n_2 a(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            text.append(line);
        }
        n_2 response = new n_2();
        try {
            response.a = new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return response;
    }
}
