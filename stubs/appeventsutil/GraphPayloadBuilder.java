/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * branches of the hubs name; nothing in the app creates one. Builds the JSON body of an activity report.
 */
package appeventsutil;

import android.content.Context;

import com.facebook.internal.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphPayloadBuilder {
    private GraphPayloadBuilder() {
    }

    public static JSONObject build(ActivityType type, c_2 identifiers, String anonymousId, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("event", type.name());
        if (anonymousId != null) {
            payload.put("anon_id", anonymousId);
        }
        payload.put("application_tracking_enabled", !limitEventUsage);
        return payload;
    }
}
