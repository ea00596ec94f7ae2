/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package C5;

import org.json.JSONException;
import org.json.JSONObject;

/** An app event read from JSON: a name, b and c its parsed parts. */
public class a_2 {
    public final String a;
    public final Object b;
    public final Object c;

    public a_2(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.a = object.optString("event_name");
        this.b = object.opt("method");
        this.c = object.opt("event_type");
    }

    @Override
    public String toString() {
        return a;
    }
}
